package unnamed;

// Stand-in for the Nearby IConnectionLifecycleListener stub of Play services used while
// advertising: a local binder end under that interface. No Play services process calls back here,
// so it keeps none of what it is built with.

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

public final class AdvertisingStub extends Binder implements ConnectionLifecycleListener {
    /**
     * With no onTransact override, Binder answers incoming listener calls with false.
     */
    public AdvertisingStub(Context context, EndpointListener holder, long nonce) {
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
