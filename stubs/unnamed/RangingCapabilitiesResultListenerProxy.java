package unnamed;

// Stand-in for the Play services proxy of the UWB IRangingCapabilitiesResultListener.

import android.os.IBinder;

public final class RangingCapabilitiesResultListenerProxy extends BinderProxyBase {
    public RangingCapabilitiesResultListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
