/*
 * Checks each main menu button by clicking it and reading either the intent Robolectric records as
 * started or the text of the latest dialog. click returns the next started activity's intent, or
 * null when the button only opens a dialog. dialogText reads the standard message view of that
 * dialog. Preferences written before a click decide what some buttons do, as the rejoin and
 * statistics tests show.
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DialogClickListener;
import unnamed.Replay;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private Main main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // android.R.id.message is the text view in which an AlertDialog shows its message.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void continueResumesTheSavedGame() {
        Intent i = click(R.id.btn_continue);
        assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
        // Continue sends startup mode 2; the default 0 would mean the extra was never set.
        assertEquals(2, i.getIntExtra("com.pritenor.hotdeath.startup_mode", 0));
    }

    @Test
    public void newGameStartsAFreshGame() {
        Intent i = click(R.id.btn_new_game);
        assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
        // New game sends startup mode 1, unlike Continue's 2.
        assertEquals(1, i.getIntExtra("com.pritenor.hotdeath.startup_mode", 0));
    }

    @Test
    public void multiplayerRejoinsWhenATokenIsSaved() {
        // The test only needs a saved token to be present, so its value "t" is arbitrary.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("rejoin_token", "t").commit();
        Intent i = click(R.id.btn_multiplayer);
        assertEquals(MultiplayerActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("com.pritenor.hotdeath.rejoin", false));
    }

    @Test
    public void settingsOpensThePreferences() {
        assertEquals(Prefs.class.getName(), click(R.id.btn_settings).getComponent().getClassName());
    }

    @Test
    public void statisticsListTheCounters() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("stats_games", 3)
                .putInt("stats_games_won", 1).putInt("stats_rounds", 9).commit();
        click(R.id.btn_stats);
        // A best score never set shows as "-", and startsWith leaves any lines after the rounds
        // unchecked.
        assertTrue(dialogText().startsWith(
                "Games played: 3\nGames won: 1\nBest final score: -\nRounds played: 9\n"));
    }

    @Test
    public void replaysWithNoneSavedSaySo() throws InterruptedException {
        click(R.id.btn_replays);
        // The list loads in the background; wait for its dialog.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.getString(R.string.replays_none), dialogText());
    }

    @Test
    public void choosingAReplayOpensIt() {
        // Clicking row 0 picks the only replay in the list.
        new DialogClickListener(main, List.of(new Replay("r1", "Evening", 1234L)), 3).onClick(null, 0);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("r1", i.getStringExtra("replay_id"));
        assertEquals("Evening", i.getStringExtra("replay_name"));
        // The replay's id, name and save time all travel to the replay screen as extras.
        assertEquals(1234L, i.getLongExtra("replay_saved_at", 0));
    }

    @Test
    public void helpExplainsTheGame() {
        click(R.id.btn_help);
        assertEquals(main.getString(R.string.help_text), dialogText());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        click(R.id.btn_about);
        assertEquals("Program\nVersion 1.0", dialogText());
    }

    @Test
    public void exitFinishes() {
        click(R.id.btn_exit);
        // Exit finishes the menu instead of starting another screen.
        assertTrue(main.isFinishing());
    }
}
