package unnamed;

// Stand-in for the Play services proxy of IStartAdvertisingResultListener.

import android.os.IBinder;

public final class StartAdvertisingResultListenerProxy extends BinderProxyBase implements StartAdvertisingResultListener {
    public StartAdvertisingResultListenerProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
