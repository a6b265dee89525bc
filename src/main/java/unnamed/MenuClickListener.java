/*
 * One listener class serves every button on the front screen, and action chooses what onClick
 * does. The choices are starting a game or the multiplayer lobby, opening settings, loading a
 * saved game, or showing stats, help or about text in a dialog. The default preferences are read
 * again on each click, so the stats and the rejoin token reflect their latest saved values. Any
 * action outside 1 to 8, including 0, closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pritenor.hotdeath.GameActivity;
import com.pritenor.hotdeath.Main;
import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.Prefs;
import com.pritenor.hotdeath.R;

/** The front screen's buttons: 1 to 8 in menu order, 0 Exit. */
public final class MenuClickListener implements View.OnClickListener {
    public final Main activity;
    public final int action;

    public MenuClickListener(Main activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = PreferencesUtil.getDefaultPreferences(activity.getApplicationContext());
        switch (action) {
            case 1:
                // Actions 1 and 2 open the same game screen and differ only in the startup_mode
                // extra: action 1 passes 2 and action 2 passes 1.
                activity.startActivity(new Intent(activity, GameActivity.class)
                        .putExtra("com.pritenor.hotdeath.startup_mode", 2));
                break;
            case 2:
                activity.startActivity(new Intent(activity, GameActivity.class)
                        .putExtra("com.pritenor.hotdeath.startup_mode", 1));
                break;
            case 3: {
                Intent intent = new Intent(activity, MultiplayerActivity.class);
                // A saved token means a multiplayer game was left running: the lobby rejoins it.
                if (prefs.contains("rejoin_token")) intent.putExtra("com.pritenor.hotdeath.rejoin", true);
                activity.startActivity(intent);
                break;
            }
            case 4:
                activity.startActivity(new Intent(activity, Prefs.class));
                break;
            case 5:
                showText(R.string.stats_title, statsText(prefs));
                break;
            case 6:
                activity.loadFromStorage();
                break;
            case 7:
                showText(R.string.help_title, activity.getString(R.string.help_text));
                break;
            case 8: {
                String version;
                // versionName comes from the package manager; if the package can't be found, the
                // dialog shows "?" in its place.
                try {
                    version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    version = "?";
                }
                showText(R.string.about_title,
                        activity.getString(R.string.about_text, activity.getString(R.string.app_name), version));
                break;
            }
            default:
                activity.finish();
        }
    }

    /** The counters GameStatsTracker keeps, then the local player's plays per card. */
    public String statsText(SharedPreferences prefs) {
        // -1 means no best score is stored yet, and it is shown as "-" rather than as a number.
        int best = prefs.getInt("stats_best_score", -1);
        // The six values must stay in the order the stats_text format string expects; any counter
        // that is not set shows as 0.
        StringBuilder text = new StringBuilder(activity.getString(R.string.stats_text,
                prefs.getInt("stats_games", 0), prefs.getInt("stats_games_won", 0),
                best < 0 ? "-" : String.valueOf(best), prefs.getInt("stats_rounds", 0),
                prefs.getInt("stats_rounds_won", 0), prefs.getInt("stats_penalty_cards", 0)));
        // Card names follow the family-friendly setting, which counts as on when it was never set.
        boolean familyFriendly = prefs.getBoolean("family_friendly", true);
        // Faces appear in CardFace declaration order, each on its own line, and only when played
        // at least once; for example, a face played 3 times adds the line "name: 3".
        for (CardFace face : CardFace.values()) {
            int played = prefs.getInt("stats_played_" + face.name(), 0);
            if (played > 0) {
                text.append('\n').append(AppHelpers.getCardName(activity, face, familyFriendly))
                        .append(": ").append(played);
            }
        }
        return text.toString();
    }

    public void showText(int titleId, String text) {
        // A null listener on the OK button just dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(titleId).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
