package unnamed;

// Stand-in for the string concatenation kotlin compiles a three-part string template to (as
// Intrinsics builds its lateinit message): the app's code calls it under this name.
public final class StringUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
