package unnamed;

// Stand-in for a Play services Task together with its completion source: it completes once, with a
// result or an exception, and then each listener queued in listeners hears of it through its
// executor.

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PendingTask implements ResultCallback {
    public final ArrayDeque<ExecutorListener> listeners = new ArrayDeque<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Queues a failure listener (addOnFailureListener). */
    public void addListener(Executor executor, TaskListener listener) {
        synchronized (this) {
            listeners.add(new ExecutorListener(executor, listener, true));
        }
        notifyListeners();
    }

    /** Once the task is complete, hands it to the queued listeners and empties the queue. */
    public void notifyListeners() {
        while (true) {
            ExecutorListener next;
            synchronized (this) {
                if (!complete || listeners.isEmpty()) return;
                next = listeners.poll();
            }
            next.onComplete(this);
        }
    }

    @Override
    public void onResult(Object value) {
        synchronized (this) {
            // A repeated completion overwrites the value here, where Play services throws when a
            // task completes twice.
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    @Override
    public void onError(Exception e) {
        synchronized (this) {
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    /**
     * Gives null before completion or after a failure, where Play services' getResult throws.
     */
    public synchronized Object getResult() {
        return result;
    }

    /** The failure, or null while the task is running or when it succeeded. */
    public synchronized Exception getException() {
        return exception;
    }
}
