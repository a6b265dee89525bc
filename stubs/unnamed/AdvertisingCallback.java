package unnamed;

// Stand-in for the Play services proxy of IAdvertisingCallback.

import android.os.IBinder;

public final class AdvertisingCallback extends BinderProxyBase {
    public AdvertisingCallback(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
