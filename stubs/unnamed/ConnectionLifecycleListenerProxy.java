package unnamed;

// Stand-in for the Play services proxy of IConnectionLifecycleListener.

import android.os.IBinder;

public final class ConnectionLifecycleListenerProxy extends BinderProxyBase implements ConnectionLifecycleListener {
    public ConnectionLifecycleListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener", 2);
    }
}
