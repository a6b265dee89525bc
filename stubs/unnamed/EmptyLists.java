package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.emptyList: the app's code calls it under this
// name.
public final class EmptyLists {
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
