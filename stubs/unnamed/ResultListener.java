package unnamed;

import android.os.IInterface;

// Stand-in for the Nearby IResultListener of Play services: the binder interface its proxies and stubs stand for.
public interface ResultListener extends IInterface {
}
