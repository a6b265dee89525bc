package unnamed;

// Stand-in for kotlinx.coroutines.EventLoop as the unconfined resume path uses it: useCount counts
// unconfined users in its upper 32 bits; unconfinedQueue holds the resumes queued meanwhile.
public class EventLoopState {
    public long useCount;
    public TaskQueue unconfinedQueue;

    public void incrementUseCount(boolean unconfined) {
        useCount += unconfined ? 1L << 32 : 1L;
    }

    /** Ends one unconfined use (R8 folded the unconfined = true argument away). */
    public void decrementUseCount() {
        // Unlike kotlinx.coroutines, a count that reaches zero here shuts nothing down.
        useCount -= 1L << 32;
    }

    /** Runs one queued task; false when there was none. */
    public boolean processUnconfinedEvent() {
        TaskQueue queue = unconfinedQueue;
        Runnable task = queue == null ? null : queue.removeFirstOrNull();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
