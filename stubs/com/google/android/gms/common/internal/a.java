package com.google.android.gms.common.internal;

// Stand-in for Play services' BaseGmsClient (renamed a by the app's shrinker): the base of a client
// bound to a Play services service, which TelemetryClient extends.

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;

import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;

/**
 * All seven hooks are abstract here, while BaseGmsClient gives getApiFeatures an empty array and
 * getGetServiceRequestExtraArgs a new Bundle by default.
 */
public abstract class a {
    /** Told how binding the service went (mConnectionProgressReportCallbacks). */
    public interface ProgressCallbacks {
        void b(ConnectionResult result);
    }

    public ProgressCallbacks i;

    /** No service is bound here, so nothing reads what the client is built with. */
    public a(Context context, Looper looper, int serviceId, ClientSettings settings,
             ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener, int unused) {
    }

    /** The minimum Play services version (getMinApkVersion). */
    public abstract int e();

    /** The service interface over a binder (createServiceInterface). */
    public abstract IInterface n(IBinder binder);

    /** The features the service must offer (getApiFeatures). */
    public abstract Feature[] p();

    /** Extra arguments for the get-service request. */
    public abstract Bundle q();

    /** The service interface descriptor. */
    public abstract String s();

    /** The intent action that starts the service. */
    public abstract String t();

    /** Whether the service is looked up dynamically. */
    public abstract boolean u();
}
