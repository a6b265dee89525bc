/*
 * Runs one of the game screen's actions, chosen by the code fixed at construction, on the activity
 * or its session each time invoke() is called. Only code 1 returns something of use, the vibrator
 * service; the others return Unit.
 */
package unnamed;

import android.content.Context;

import com.pritenor.hotdeath.GameActivity;

/**
 * The game screen's actions: 0 the table is laid out, 1 gives the vibrator for haptics, 2 deals
 * the next round, 3 fast-forwards the round.
 */
public final class ActivityAction implements ActionHandler {
    public final GameActivity activity;
    public final int action;

    public ActivityAction(GameActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                activity.updateControls();
                break;
            case 1:
                return activity.getSystemService(Context.VIBRATOR_SERVICE);
            case 2:
                activity.session.sendMessage(NextAction.INSTANCE);
                break;
            // Every code other than 0 to 2, not only 3, sends the skip-turn action.
            default:
                activity.session.sendMessage(SkipTurnAction.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
