package unnamed;

// Stand-in for the Nearby IDiscoveryListener stub of Play services: the local end that discovery
// events come back to, for the listener in the holder.

import android.os.Binder;
import android.os.IBinder;

public final class DiscoveryListenerStub extends Binder implements DiscoveryListener {
    public final EndpointListener holder;

    public DiscoveryListenerStub(EndpointListener holder) {
        this.holder = holder;
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
