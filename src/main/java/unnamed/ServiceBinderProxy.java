package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour. The binder, descriptor and version all go to BinderProxyBase.
 */
public final class ServiceBinderProxy extends BinderProxyBase implements ServiceBinderInterface {
    public ServiceBinderProxy(IBinder iBinder, String descriptor, int version) {
        super(iBinder, descriptor, version);
    }
}
