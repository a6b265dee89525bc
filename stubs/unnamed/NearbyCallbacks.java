package unnamed;

// Stand-in for the stateless callbacks of the Nearby Connections client in Play services.

import android.util.Log;

public final class NearbyCallbacks {
    /**
     * The unregister call of discovery: the registry has already cleared the listener, which is all
     * the loopback radio (NearbyLink) needs, so it reports success.
     */
    public static final ResultConsumer UNREGISTER = (client, callback) -> ((ResultCallback) callback).onResult(Boolean.TRUE);

    /** Logs a discovery that could not start. */
    public static final FailureListener RESULT_LISTENER = e -> Log.w("NearbyConnections", "Discovery failed", e);
}
