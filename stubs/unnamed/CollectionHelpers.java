package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault: the decompiled code calls
// it under this name.
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10;
    }
}
