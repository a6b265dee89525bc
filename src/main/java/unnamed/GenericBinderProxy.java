package unnamed;

import android.os.IBinder;

/** A proxy for an interface given by its descriptor. */
public final class GenericBinderProxy extends BinderProxyBase {

    /**
     * Descriptor and flags are passed to the base unchanged.
     */
    public GenericBinderProxy(IBinder wrapped, String descriptor, int minUserFlags) {
        super(wrapped, descriptor, minUserFlags);
    }
}
