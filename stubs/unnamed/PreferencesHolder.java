package unnamed;

// Stand-in for the Play services holder that takes a service call's result to the task waiting for
// it (the callback).
public final class PreferencesHolder {
    public final ResultCallback callback;

    /** The first argument is the shrinker's own; it changes nothing here. */
    public PreferencesHolder(int unused, ResultCallback callback) {
        this.callback = callback;
    }
}
