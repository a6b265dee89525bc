package unnamed;

// Stand-in for the Nearby IResultListener stub of Play services: the local end a call's result
// comes back to, for the holder's callback.

import android.os.Binder;
import android.os.IBinder;

public final class ResultStub extends Binder implements ResultListener {
    public final PreferencesHolder holder;

    public ResultStub(PreferencesHolder holder) {
        this.holder = holder;
        attachInterface(this, "com.google.android.gms.nearby.internal.connection.IResultListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
