package unnamed;

// Stand-in for androidx.appcompat.app.AlertDialog.Builder as the app's code uses it, writing
// its hidden params directly; show() hands the settings to the real builder.

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /**
     * These setters return nothing, whereas AlertDialog.Builder's setters return the builder for
     * chaining.
     */
    public void setTitle(int titleId) {
        params.title = params.context.getText(titleId);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
    }

    /** Builds the dialog from params and shows it. */
    public AlertDialog show() {
        AlertDialog.Builder b = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .setOnDismissListener(params.onDismissListener);
        if (params.items != null) {
            b.setItems(params.items, params.onClickListener);
        }
        if (params.positiveText != null) b.setPositiveButton(params.positiveText, params.positiveListener);
        if (params.negativeText != null) b.setNegativeButton(params.negativeText, params.negativeListener);
        return b.show();
    }
}
