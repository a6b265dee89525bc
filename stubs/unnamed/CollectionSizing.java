package unnamed;

// Stand-in for kotlin.collections.MapsKt.mapCapacity: the decompiled code calls it under this name.
public final class CollectionSizing {
    private CollectionSizing() {
    }

    /** A HashMap capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
