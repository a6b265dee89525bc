package unnamed;

// Stand-in for the Play services proxy of IDiscoveryCallback.

import android.os.IBinder;

public final class DiscoveryCallback extends BinderProxyBase {
    public DiscoveryCallback(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
