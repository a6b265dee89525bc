package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.sortWith: the app's code calls it under this
// name.
public final class ListSorting {
    public static void sortWith(java.util.List list, java.util.Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
