package unnamed;

// Stand-in for kotlin.ExceptionsKt.addSuppressed: the app's code calls it under this name.
public final class ThrowableUtils {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(target, suppressed);
    }
}
