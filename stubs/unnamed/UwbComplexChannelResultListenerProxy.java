package unnamed;

// Stand-in for the Play services proxy of the UWB IUwbComplexChannelResultListener.

import android.os.IBinder;

public final class UwbComplexChannelResultListenerProxy extends BinderProxyBase {
    public UwbComplexChannelResultListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
