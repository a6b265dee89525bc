package unnamed;

// Stand-in for the Play services proxy of the UWB IBooleanResultListener.

import android.os.IBinder;

public final class BooleanResultListenerProxy extends BinderProxyBase {
    public BooleanResultListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
