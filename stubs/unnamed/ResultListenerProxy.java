package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of the Nearby IResultListener.
public final class ResultListenerProxy extends BinderProxyBase implements ResultListener {
    public ResultListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.internal.connection.IResultListener", 2);
    }
}
