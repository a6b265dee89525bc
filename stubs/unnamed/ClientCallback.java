package unnamed;

// Stand-in for the Play services callback that reports to a BaseGmsClient how a connection attempt
// ended.

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientCallback {
    public final com.google.android.gms.common.internal.a client;
    public final int statusCode;
    public final Bundle resolution;

    public ClientCallback(com.google.android.gms.common.internal.a client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onResult(ConnectionResult result);

    public abstract boolean onSuccess();
}
