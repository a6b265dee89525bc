package unnamed;

// Stand-in for the Nearby IDiscoveryListener of Play services: the binder interface its proxies and
// stubs stand for.

import android.os.IInterface;

public interface DiscoveryListener extends IInterface {
}
