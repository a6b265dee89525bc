package unnamed;

// Stand-in for the Nearby IConnectionLifecycleListener stub of Play services used while
// advertising: the local end that connection events come back to, for the listener in the holder.

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

public final class AdvertisingStub extends Binder implements ConnectionLifecycleListener {
    public final Context context;
    public final EndpointListener holder;
    public final long nonce;

    public AdvertisingStub(Context context, EndpointListener holder, long nonce) {
        this.context = context;
        this.holder = holder;
        this.nonce = nonce;
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
