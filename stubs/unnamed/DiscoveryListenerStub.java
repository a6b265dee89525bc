package unnamed;

// Stand-in for the Nearby IDiscoveryListener stub of Play services: a local binder end under that
// interface. No Play services process calls back here, so it keeps no listener.

import android.os.Binder;
import android.os.IBinder;

public final class DiscoveryListenerStub extends Binder implements DiscoveryListener {
    public DiscoveryListenerStub(EndpointListener holder) {
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
