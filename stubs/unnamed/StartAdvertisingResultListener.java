package unnamed;

import android.os.IInterface;

// Stand-in for the Nearby IStartAdvertisingResultListener of Play services: the binder interface its proxies and stubs stand for.
public interface StartAdvertisingResultListener extends IInterface {
}
