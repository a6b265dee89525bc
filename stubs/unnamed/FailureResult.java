package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally: the final state of a coroutine that
// failed; Java reads exception, Kotlin reads cause.
public class FailureResult {
    public final Throwable exception;
    public final boolean handled;

    public FailureResult(Throwable exception, boolean handled) {
        this.exception = exception;
        this.handled = handled;
    }

    public Throwable getCause() {
        return exception;
    }
}
