package unnamed;

// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual: the app's code calls it under this
// name.
public final class Checks {
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
