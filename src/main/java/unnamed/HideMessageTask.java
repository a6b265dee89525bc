/*
 * Runnable posted for the game screen's message view; action chooses between raising the view
 * above its siblings and making it invisible. Any value other than 0 hides it.
 */
package unnamed;

import android.view.View;

import com.pritenor.hotdeath.GameActivity;

/** 0 runs once a message is shown and keeps it above the table; 1 hides the message. */
public final class HideMessageTask implements Runnable {
    public final GameActivity activity;
    public final int action;

    public HideMessageTask(GameActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            activity.message.bringToFront();
        } else {
            activity.message.setVisibility(View.INVISIBLE);
        }
    }
}
