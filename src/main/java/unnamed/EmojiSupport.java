/*
 * Holds a shared instance slot; containsEmoji returns false for any input, null included.
 */
package unnamed;

public class EmojiSupport {
    public static EmojiSupport instance;

    public boolean containsEmoji(CharSequence chars) {
        return false;
    }
}
