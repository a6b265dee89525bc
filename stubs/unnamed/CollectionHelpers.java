package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault: the app's code calls
// it under this name.
public final class CollectionHelpers {
    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
