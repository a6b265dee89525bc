package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of the UWB IResultListener.
public final class BooleanResultListenerProxy2 extends BinderProxyBase {
    public BooleanResultListenerProxy2(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.uwb.internal.IResultListener", 2);
    }
}
