package unnamed;

// Stand-in for kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException: the
// code calls it under this name.
public final class PropertyChecks {
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
