package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of the UWB IUwbComplexChannelResultListener.
public final class UwbComplexChannelResultListenerProxy extends BinderProxyBase {
    public UwbComplexChannelResultListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
