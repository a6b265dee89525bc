package unnamed;

import android.os.IBinder;

/** A proxy that also implements {@link Interface}. */
public final class TypedBinderProxy extends BinderProxyBase implements Interface {

    /**
     * Descriptor and flags are passed to the base unchanged.
     */
    public TypedBinderProxy(IBinder wrapped, String descriptor, int minUserFlags) {
        super(wrapped, descriptor, minUserFlags);
    }
}
