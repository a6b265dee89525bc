package unnamed;

import android.os.IInterface;

// Stand-in for the Nearby connections service interface of Play services: the binder interface its proxies and stubs stand for.
public interface ServiceBinderInterface extends IInterface {
}
