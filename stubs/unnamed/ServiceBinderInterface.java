package unnamed;

// Stand-in for the Nearby connections service interface of Play services: the binder interface its
// proxies and stubs stand for.

import android.os.IInterface;

public interface ServiceBinderInterface extends IInterface {
}
