package unnamed;

// Stand-in for kotlin.text.StringsKt.startsWith: the app's code calls it under this name.
public final class StringUtil {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
