package unnamed;

// Stand-in for the Play services proxy of the UWB IResultListener.

import android.os.IBinder;

public final class BooleanResultListenerProxy2 extends BinderProxyBase {
    public BooleanResultListenerProxy2(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.uwb.internal.IResultListener", 2);
    }
}
