package unnamed;

// Stand-in for the Play services proxy of IDiscoveryListener.

import android.os.IBinder;

public final class DiscoveryListenerProxy extends BinderProxyBase implements DiscoveryListener {
    public DiscoveryListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
