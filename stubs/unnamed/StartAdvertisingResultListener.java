package unnamed;

// Stand-in for the Nearby IStartAdvertisingResultListener of Play services: the binder interface
// its proxies and stubs stand for.

import android.os.IInterface;

public interface StartAdvertisingResultListener extends IInterface {
}
