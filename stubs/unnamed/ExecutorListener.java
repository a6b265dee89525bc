package unnamed;

// Stand-in for the Play services entry that runs one task listener on its executor: a success entry
// gives a SuccessListener the result, a failure entry gives a FailureListener the exception.

import java.util.concurrent.Executor;

public final class ExecutorListener {
    public final Executor executor;
    public final TaskListener listener;
    private final boolean failure;

    /** A success entry. */
    public ExecutorListener(Executor executor, TaskListener listener) {
        this(executor, listener, false);
    }

    ExecutorListener(Executor executor, TaskListener listener, boolean failure) {
        this.executor = executor;
        this.listener = listener;
        this.failure = failure;
    }

    public void onComplete(PendingTask task) {
        Exception e = task.getException();
        if (e == null && !failure) {
            Object result = task.getResult();
            executor.execute(() -> ((SuccessListener) listener).onSuccess(result));
        } else if (e != null && failure) {
            executor.execute(() -> ((FailureListener) listener).onFailure(e));
        }
    }
}
