package unnamed;

// Stand-in for a Nearby binder interface of Play services: the binder interface its proxies and
// stubs stand for.

import android.os.IInterface;

public interface Interface extends IInterface {
}
