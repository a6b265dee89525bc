package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow: the app's code calls it
// under this name.
public final class ExceptionUtils {
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
