package unnamed;

// Stand-in for the Kotlin string-template helper that appends to a StringBuilder: the app's
// code calls it under this name.
public final class StringHelpers {
    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
