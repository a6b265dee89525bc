/*
 * Adds nothing to AppCompatDialog except its own name and a context-only constructor.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The dialog that explains one card. */
public final class CardHelpDialog extends AppCompatDialog {
    public CardHelpDialog(Context context) {
        super(context);
    }
}
