package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.toList: the app's code calls it under this
// name.
public final class ListConversions {
    public static java.util.List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
