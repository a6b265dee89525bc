package unnamed;

// Stand-in for the Play services completion source a remote call reports to: onResult completes the
// call's task with a value, onError with a failure.
public interface ResultCallback {
    void onResult(Object result);

    void onError(Exception e);
}
