/*
 * Wraps an IBinder as a proxy for the Nearby connection event listener interface, passing that
 * descriptor and the value 2 to the base class.
 */
package unnamed;

import android.os.IBinder;

/** A typed proxy for "com.google.android.gms.nearby.internal.connection.IConnectionEventListener". */
public final class ConnectionEventListenerProxy extends BinderProxyBase {

    public ConnectionEventListenerProxy(IBinder wrapped) {
        super(wrapped,
                "com.google.android.gms.nearby.internal.connection.IConnectionEventListener", 2);
    }
}
