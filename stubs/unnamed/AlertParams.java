package unnamed;

// Stand-in for androidx.appcompat.app.AlertController.AlertParams, the hidden settings of an
// AlertDialog.Builder: the app's code sets its fields directly.

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Holds fewer settings than the real AlertParams, with no icon, neutral button or checked items.
 */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    /** Receives clicks on items. */
    public DialogInterface.OnClickListener onClickListener;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
