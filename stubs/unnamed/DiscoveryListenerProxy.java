package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of IDiscoveryListener.
public final class DiscoveryListenerProxy extends BinderProxyBase implements DiscoveryListener {
    public DiscoveryListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
