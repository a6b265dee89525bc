package unnamed;

// Stand-in for the Play services proxy of the Nearby IResultListener.

import android.os.IBinder;

public final class ResultListenerProxy extends BinderProxyBase implements ResultListener {
    public ResultListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.internal.connection.IResultListener", 2);
    }
}
