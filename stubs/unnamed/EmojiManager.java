package unnamed;

// Stand-in for androidx.emoji2.text.EmojiCompat under the names (instance = the
// configured one, getInstance = get, registerWatcher = registerInitCallback): hands on to the real
// EmojiCompat.

import androidx.emoji2.text.EmojiCompat;

public final class EmojiManager {
    public static EmojiManager instance = EmojiCompat.isConfigured() ? new EmojiManager(EmojiCompat.get()) : null;

    private final EmojiCompat compat;

    private EmojiManager(EmojiCompat compat) {
        this.compat = compat;
    }

    /** The configured EmojiCompat; EmojiCompat.get() throws until it has been configured. */
    public static EmojiManager getInstance() {
        EmojiCompat compat = EmojiCompat.get();
        if (instance == null || instance.compat != compat) {
            instance = new EmojiManager(compat);
        }
        return instance;
    }

    public int getLoadState() {
        return compat.getLoadState();
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return compat.process(text, start, end);
    }

    public void registerWatcher(EmojiInputHelper helper) {
        compat.registerInitCallback(helper);
    }
}
