package unnamed;

// Stand-in for kotlin.collections.CollectionsKt.union: the app's code calls it under this
// name.
public final class SetUtils {
    /** The elements of both, in order of first appearance. */
    public static java.util.LinkedHashSet union(Iterable first, Iterable second) {
        java.util.LinkedHashSet result = new java.util.LinkedHashSet();
        for (Object item : first) result.add(item);
        for (Object item : second) result.add(item);
        return result;
    }
}
