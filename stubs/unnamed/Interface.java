package unnamed;

import android.os.IInterface;

// Stand-in for a Nearby binder interface of Play services: the binder interface its proxies and stubs stand for.
public interface Interface extends IInterface {
}
