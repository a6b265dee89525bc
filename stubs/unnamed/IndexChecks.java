package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow: the decompiled code calls it
// under this name.
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        ExceptionUtils.throwIndexOverflow();
    }
}
