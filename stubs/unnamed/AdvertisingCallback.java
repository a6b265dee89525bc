package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of IAdvertisingCallback.
public final class AdvertisingCallback extends BinderProxyBase {
    public AdvertisingCallback(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
