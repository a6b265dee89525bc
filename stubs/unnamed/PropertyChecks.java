package unnamed;

// Stand-in for kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException: the
// decompiled code calls it under this name.
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }
}
