package unnamed;

// Stand-in for the Play services callback that reports to a BaseGmsClient how a connection attempt
// ended; the subclass keeps the client it reports to.

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientCallback {
    /** Nothing here reads the status code or the resolution. */
    public ClientCallback(com.google.android.gms.common.internal.a client, int statusCode, Bundle resolution) {
    }

    public abstract void onResult(ConnectionResult result);

    public abstract boolean onSuccess();
}
