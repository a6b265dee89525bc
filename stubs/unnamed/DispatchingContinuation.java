package unnamed;

// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: a continuation resumed through
// its dispatcher; state and resumeMode are set before it is dispatched or queued, and run()
// delivers state. Nothing here builds one; the app's code only receives it.

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DispatchingContinuation implements Continuation<Object>, Runnable {
    public Dispatcher dispatcher;
    public Continuation<Object> continuation;
    public Object state;
    public int resumeMode;
    public Object countOrElement;

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes directly on this thread, where kotlinx.coroutines dispatches through the
        // dispatcher when needed.
        continuation.resumeWith(result);
    }

    @Override
    public void run() {
        // Unlike kotlinx.coroutines, run skips the job-cancellation check and catches nothing the
        // resume throws.
        Object taken = state;
        state = null;
        resumeWith(taken instanceof FailureResult ? new ErrorResult(((FailureResult) taken).exception) : taken);
    }

    /** A result cancelled before delivery carries nothing to release here. */
    public void cancelCompletedResult(Object takenState, CancellationException cause) {
    }

    /** A failure of the resume machinery itself goes to the uncaught-exception path. */
    public void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        SortedArrays.handleUncaughtException(getContext(),
                new IllegalStateException("Fatal exception in coroutines machinery for " + this, cause));
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher.dispatcher + ", " + continuation + "]";
    }
}
