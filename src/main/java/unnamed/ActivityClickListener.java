/*
 * Dispatches the lobby's buttons and lazily built values by the kind code fixed at construction.
 * Codes 0 and 1 wrap the Nearby start in a UiActionTask and let ensurePermissions run it. Codes 2
 * and 3 change the lobby. Codes 4 and 5 build and return preference objects. The button codes all
 * return Done.
 */
package unnamed;

import android.content.SharedPreferences;

import com.pritenor.hotdeath.MultiplayerActivity;

import java.util.List;

/**
 * The lobby's buttons and lazy values: 0 host over Nearby, 1 join over Nearby, 2 next turn-timer
 * choice, 3 leave, 4 the settings, 5 the default preferences.
 */
public final class ActivityClickListener implements ActionHandler {
    public final MultiplayerActivity activity;
    public final int kind;

    public ActivityClickListener(MultiplayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MultiplayerActivity act = activity;
        switch (kind) {
            case 0:
                act.ensurePermissions(new UiActionTask(0, act, MultiplayerActivity.class, "hostNearby",
                        "hostNearby()V", 0, 0, 0));
                return Done.INSTANCE;
            case 1:
                act.ensurePermissions(new UiActionTask(0, act, MultiplayerActivity.class, "startDiscovery",
                        "startDiscovery()V", 0, 0, 1));
                return Done.INSTANCE;
            case 2: {
                // Moves to the option after the saved one and wraps at the end: if the options
                // were 0, 30 and 60 and 60 were saved, index 2 + 1 = 3 mod 3 gives 0. A saved
                // value missing from the list gives indexOf -1, so the first option is picked.
                List options = MultiplayerActivity.TIMER_OPTIONS;
                int seconds = ((PrefsHolder) act.settingsProvider.getValue()).getInt(PrefsHolder.TURN_TIMER, "0");
                Object next = options.get((options.indexOf(seconds) + 1) % options.size());
                ((SharedPreferences) act.prefsProvider.getValue()).edit()
                        .putString(PrefsHolder.TURN_TIMER, String.valueOf(next)).apply();
                // The button is refreshed after the edit so it can show the choice just written.
                act.updateTimerButton();
                return Done.INSTANCE;
            }
            case 3:
                // The session is left before the choice screen comes back.
                act.leaveSession();
                act.showChoices();
                return Done.INSTANCE;
            case 4:
                return new PrefsHolder((SharedPreferences) act.prefsProvider.getValue());
            default:
                return PreferencesUtil.getDefaultPreferences(act);
        }
    }
}
