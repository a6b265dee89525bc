package unnamed;

// Stand-in for kotlin.collections.MapsKt.mapCapacity: the app's code calls it under this name.
public final class CollectionSizing {
    /** A HashMap capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
