package unnamed;

// Stand-in for Play services' RemoteCall: the work of one API call, run with the client and the
// callback (a ResultCallback) that completes the call's task.
public interface ResultConsumer {
    void accept(Object client, Object callback);
}
