package unnamed;

// Stand-in for the init callback of androidx.emoji2's EmojiTextWatcher: once EmojiCompat has
// loaded, the editor's text is processed again.

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputHelper extends EmojiCompat.InitCallback {
    private final WeakReference<EditText> view;

    public EmojiInputHelper(EditText editText) {
        this.view = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EmojiTextWatcher.reprocessText(view.get(), 1);
    }
}
