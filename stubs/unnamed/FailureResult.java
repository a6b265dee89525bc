package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally: the final state of a coroutine that
// failed; Java reads exception, Kotlin reads cause.
public class FailureResult {
    public final Throwable exception;

    /** Nothing here reads whether the failure was handled. */
    public FailureResult(Throwable exception, boolean handled) {
        this.exception = exception;
    }

    public Throwable getCause() {
        return exception;
    }
}
