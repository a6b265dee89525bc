package unnamed;

// Stand-in for the Play services holder that takes a service call's result to the task waiting for
// it (the callback).
public final class PreferencesHolder {
    public final ResultCallback callback;

    /** Nothing here depends on the int argument. */
    public PreferencesHolder(int unused, ResultCallback callback) {
        this.callback = callback;
    }
}
