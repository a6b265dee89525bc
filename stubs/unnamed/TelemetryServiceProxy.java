package unnamed;

import android.os.IBinder;

// Stand-in for the Play services proxy of IClientTelemetryService.
public final class TelemetryServiceProxy extends BinderProxyBase {
    public TelemetryServiceProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
