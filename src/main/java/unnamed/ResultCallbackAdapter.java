/*
 * Callback that hands each connection result to the client's i.b. onResult forwards the result it
 * receives, while onSuccess forwards ConnectionResult.f and reports true.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

// Forwards the connection result to the client's callback.
public final class ResultCallbackAdapter extends ClientCallback {
    public final com.google.android.gms.common.internal.a client;

    /**
     * The client is passed both to the superclass and to this field, which the callbacks use to
     * reach i.b.
     */
    public ResultCallbackAdapter(com.google.android.gms.common.internal.a client, int statusCode) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        client.i.b(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess() {
        client.i.b(ConnectionResult.f);
        return true;
    }
}
