/*
 * Runs emoji processing over an EditText's text through the shared EmojiManager. As text is typed,
 * onTextChanged either processes the inserted range or registers a lazily created
 * EmojiInputHelper, depending on the manager's load state. reprocessText reprocesses the whole
 * editable and then restores the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public EmojiInputHelper inputHelper;
    public final EditText editText;
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Acts only for eventId 1 and an attached, non-null view; anything else returns without work.
     */
    public static void reprocessText(EditText view, int eventId) {
        if (eventId == 1) {
            if (view != null) {
                if (!view.isAttachedToWindow()) {
                    return;
                }
                Editable text = view.getEditableText();
                int selStart = Selection.getSelectionStart(text);
                int selEnd = Selection.getSelectionEnd(text);
                EmojiManager manager = EmojiManager.getInstance();
                int end;
                if (text == null) {
                    end = 0;
                } else {
                    end = text.length();
                }
                manager.process(text, 0, end);
                // Processing can move the selection, so the saved ends are restored; if one end is
                // missing (negative) the caret goes to the other, and if both are missing nothing
                // is set.
                if (selStart >= 0 && selEnd >= 0) {
                    Selection.setSelection(text, selStart, selEnd);
                } else if (selStart >= 0) {
                    Selection.setSelection(text, selStart);
                } else if (selEnd >= 0) {
                    Selection.setSelection(text, selEnd);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped in the layout editor, when disabled, before the manager exists, for net
        // deletions (before > count) and for text that cannot hold spans.
        if (!this.editText.isInEditMode() && this.enabled && EmojiManager.instance != null && before <= count && s instanceof Spannable) {
            int state = EmojiManager.getInstance().getLoadState();
            // States 0 and 3 fall through to register the helper; state 1 processes only start to
            // start + count, so typing 2 characters at 5 processes 5 to 7; any other state
            // returns.
            if (state != 0) {
                if (state == 1) {
                    Spannable spannable = (Spannable)s;
                    EmojiManager.getInstance().process(spannable, start, start + count);
                    return;
                }
                if (state != 3) {
                    return;
                }
            }
            EmojiManager manager = EmojiManager.getInstance();
            if (this.inputHelper == null) {
                this.inputHelper = new EmojiInputHelper(this.editText);
            }
            manager.registerWatcher(this.inputHelper);
        }
    }
}
