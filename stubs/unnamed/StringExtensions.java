package unnamed;

// Stand-in for kotlin.text's contains, trim and isBlank: the app's code calls them under this
// name.

import kotlin.text.StringsKt;

public final class StringExtensions {
    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
