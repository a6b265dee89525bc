package unnamed;

// Stand-in for the Nearby IConnectionLifecycleListener of Play services: the binder interface its
// proxies and stubs stand for.

import android.os.IInterface;

public interface ConnectionLifecycleListener extends IInterface {
}
