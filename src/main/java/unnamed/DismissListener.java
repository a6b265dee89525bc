/*
 * Dismiss listener that clears the activity's replayDialog reference, so once the dialog closes
 * the activity no longer holds it.
 */
package unnamed;

import android.content.DialogInterface;

import com.pritenor.hotdeath.GameActivity;

/** Forgets the replay dialog once it closes. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final GameActivity activity;

    public DismissListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.replayDialog = null;
    }
}
