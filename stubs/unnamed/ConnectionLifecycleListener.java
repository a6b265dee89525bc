package unnamed;

import android.os.IInterface;

// Stand-in for the Nearby IConnectionLifecycleListener of Play services: the binder interface its proxies and stubs stand for.
public interface ConnectionLifecycleListener extends IInterface {
}
