/*
 * Runs one replay-screen action chosen by the number fixed at construction. Action 0 returns the
 * family_friendly preference; every other action returns Unit.
 */
package unnamed;

import com.pritenor.hotdeath.R;
import com.pritenor.hotdeath.ReplayActivity;

/**
 * The replay screen's actions: 0 reads the family-friendly setting, 1 the table is laid out, 2
 * toggles play and pause, 3 steps the speed through 1, 2 and 4.
 */
public final class ReplayCallback implements ActionHandler {
    public final ReplayActivity activity;
    public final int action;

    public ReplayCallback(ReplayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                // An unset preference counts as true.
                return PreferencesUtil.getDefaultPreferences(activity.getApplicationContext())
                        .getBoolean("family_friendly", true);
            case 1:
                activity.startWhenReady();
                break;
            case 2:
                activity.setPlaying(!activity.playing);
                break;
            // Any action number other than 0, 1 and 2 lands here.
            default:
                // Doubles the speed up to 4 and then wraps: 1 gives 2, 2 gives 4 and 4 gives 1.
                // Any value of 4 or more resets to 1, and the button label is rewritten to match.
                activity.speed = activity.speed >= 4 ? 1 : activity.speed * 2;
                activity.speedButton.setText(activity.getString(R.string.replay_speed, activity.speed));
        }
        return kotlin.Unit.INSTANCE;
    }
}
