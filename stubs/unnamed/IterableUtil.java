package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault: the decompiled code calls
// it under this name.
public final class IterableUtil {
    private IterableUtil() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionHelpers.sizeOrDefault(iterable);
    }
}
