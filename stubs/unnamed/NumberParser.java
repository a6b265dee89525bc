package unnamed;

// Stand-in for kotlin.text's toIntOrNull/toLongOrNull: the app's code calls them under this
// name.
public final class NumberParser {
    public static Integer parseInt(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
