package unnamed;

// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus: the decompiled code calls it under this
// name.
public final class StringUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
