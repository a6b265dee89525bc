package unnamed;

// Stand-in for kotlin.Unit: the decompiled code calls it under this name.
public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
