package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of IConnectionLifecycleListener.
public final class ConnectionLifecycleListenerProxy extends BinderProxyBase implements ConnectionLifecycleListener {
    public ConnectionLifecycleListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener", 2);
    }
}
