package unnamed;

// Stand-in for kotlin.Unit: the decompiled code calls it under this name.
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
