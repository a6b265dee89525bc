package unnamed;

// Stand-in for kotlin.text.StringsKt trim and take: the app's code calls it under this name.
public final class TextUtil {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String take(String text, int count) {
        return kotlin.text.StringsKt.take(text, count);
    }
}
