package unnamed;

// Stand-in for the Play services proxy of the Fast Pair IBooleanCallback.

import android.os.IBinder;

public final class BooleanCallbackProxy extends BinderProxyBase {
    public BooleanCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.fastpair.internal.IBooleanCallback", 2);
    }
}
