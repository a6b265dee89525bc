package unnamed;

// Stand-in for kotlin's throw helpers for when branches, checks and unreachable code: the
// code calls it under this name.
public final class ErrorReporter {
    /** A when over a closed set met a value it does not list. */
    public static void report() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A check failed with this message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportInvalidBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void reportInvalidState() {
        throw new IllegalStateException();
    }

    public static void reportUnexpected() {
        throw new IllegalStateException("unexpected state");
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
