package unnamed;

// Stand-in for kotlin.collections.SetsKt.plus: the app's code calls it under this name.
public final class SetOps {
    public static java.util.Set plus(java.util.Set set, Iterable elements) {
        return kotlin.collections.SetsKt.plus(set, elements);
    }
}
