package unnamed;

// Stand-in for the Play services proxy of IClientTelemetryService.

import android.os.IBinder;

public final class TelemetryServiceProxy extends BinderProxyBase {
    public TelemetryServiceProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
