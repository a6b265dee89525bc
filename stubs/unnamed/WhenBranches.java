package unnamed;

// Stand-in for kotlin.NoWhenBranchMatchedException: the decompiled code calls it under this name.
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
