package unnamed;

// Stand-in for okio.AsyncTimeout as okhttp's stream timeout uses it: run() is timedOut(),
// isExpired() is exit().
public abstract class BaseTask extends okio.AsyncTimeout {
    /** Called on the watchdog thread when the timeout elapses. */
    public abstract void run();

    @Override
    protected void timedOut() {
        run();
    }

    /** Stops watching; true if the timeout elapsed first. */
    public boolean isExpired() {
        return exit();
    }
}
