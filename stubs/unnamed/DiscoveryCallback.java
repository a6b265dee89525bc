package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of IDiscoveryCallback.
public final class DiscoveryCallback extends BinderProxyBase {
    public DiscoveryCallback(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
