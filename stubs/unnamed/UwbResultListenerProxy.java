package unnamed;

// Stand-in for the Play services proxy of the UWB IResultListener.

import android.os.IBinder;

public final class UwbResultListenerProxy extends BinderProxyBase {
    public UwbResultListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.uwb.internal.IResultListener", 2);
    }
}
