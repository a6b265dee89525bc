package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour. The binder, descriptor and version all go to BaseBinderProxy.
 */
public final class ServiceBinderProxy extends BaseBinderProxy implements ServiceBinderInterface {
    public ServiceBinderProxy(IBinder iBinder, String descriptor, int version) {
        super(iBinder, descriptor, version);
    }
}
