package unnamed;

// Stand-in for the Nearby connections client of Play services (a GmsClient bound to the Nearby
// service): what the remote calls in NearbyCallback use to reach that service. No Play services
// process exists here, so nothing builds one; the lobby's radio is NearbyLink.

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public final class ConnectionsHost {
    public Context context;
    public long nonce;
    /** Stubs that must live while the service may still call them. */
    public final HashSet<Object> pendingCallbacks = new HashSet<>();
    public final HashSet<Object> listeners = new HashSet<>();
    public ServiceBinderInterface service;

    public ServiceBinderInterface getService() {
        // Unlike Play services clients, which throw when not connected, this returns the field,
        // even null.
        return service;
    }

    /** The exception for a call that failed with this status code. */
    public static ApiException fail(int statusCode) {
        return new ApiException(new Status(statusCode, null, null, null));
    }
}
