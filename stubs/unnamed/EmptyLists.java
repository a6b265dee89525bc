package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.emptyList: the decompiled code calls it under this
// name.
public final class EmptyLists {
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
