/*
 * Service client for the Play services client telemetry service. It supplies the interface
 * descriptor and the start action as strings, and it turns the returned binder into a
 * TelemetryServiceProxy. p() lists a single CLIENT_TELEMETRY feature, and q() returns an empty
 * Bundle after touching the stored options.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

// Client for the Play services client telemetry service.
public final class TelemetryClient extends com.google.android.gms.common.internal.a {
    public final TelemetryOptions telemetryConfig;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings,
                           TelemetryOptions telemetryConfig,
                           ConnectionCallbacks connectionListener, ConnectionFailedListener failureListener) {
        // The literal 270 and the trailing 0 go to the superclass as they are; the two listeners
        // are passed along unchanged.
        super(context, looper, 270, clientSettings, connectionListener, failureListener, 0);
        this.telemetryConfig = telemetryConfig;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // When the service object lives in the same process, queryLocalInterface returns it and it
        // is used directly; otherwise the binder is wrapped in a new proxy with the same
        // descriptor.
        if (iBinder == null) return null;
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] p() {
        // The feature array holds exactly one entry.
        return new Feature[]{new Feature("CLIENT_TELEMETRY", -1, 1L)};
    }

    @Override
    public final Bundle q() {
        // getClass() dereferences telemetryConfig, so a null config fails here; none of its values
        // go into the returned Bundle.
        telemetryConfig.getClass();
        return new Bundle();
    }

    @Override
    public final String s() {
        // This must match the descriptor passed to queryLocalInterface and to the proxy in n().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String t() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean u() {
        return true;
    }
}
