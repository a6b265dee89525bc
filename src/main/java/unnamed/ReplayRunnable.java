package unnamed;

import android.view.View;

import com.pritenor.hotdeath.ReplayActivity;

/** 0 plays the next step, 1 hides the message, 2 runs once a message is shown and keeps it on top. */
public final class ReplayRunnable implements Runnable {
    public final ReplayActivity activity;
    public final int action;

    public ReplayRunnable(ReplayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.advanceStep();
                break;
            case 1:
                // INVISIBLE hides the message but keeps its place in the layout.
                activity.message.setVisibility(View.INVISIBLE);
                break;
            // Any action other than 0 and 1 lands here.
            default:
                activity.message.bringToFront();
        }
    }
}
