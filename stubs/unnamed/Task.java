package unnamed;

// Stand-in for okhttp3.internal.concurrent.Task, whose runOnce() the app's code names run():
// hands on to the real task.
public abstract class Task extends okhttp3.internal.concurrent.Task {
    public Task(String name, boolean cancelable) {
        super(name, cancelable);
    }

    /** Runs the task once; returns the delay in nanoseconds before the next run, or -1 for none. */
    public abstract long run();

    @Override
    public long runOnce() {
        return run();
    }
}
