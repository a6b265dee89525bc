package unnamed;

// Stand-in for the Nearby IResultListener stub of Play services: a local binder end under that
// interface. No Play services process calls back here, so it keeps no callback.

import android.os.Binder;
import android.os.IBinder;

public final class ResultStub extends Binder implements ResultListener {
    public ResultStub(PreferencesHolder holder) {
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IResultListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
