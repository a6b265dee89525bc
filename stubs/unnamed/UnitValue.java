package unnamed;

// Stand-in for kotlin.Unit: the app's code calls it under this name.
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
