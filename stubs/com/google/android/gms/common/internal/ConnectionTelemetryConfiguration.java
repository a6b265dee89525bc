package com.google.android.gms.common.internal;

// Stand-in for com.google.android.gms.common.internal.ConnectionTelemetryConfiguration from Play
// services: holds the values its creator reads.

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Not Parcelable, unlike Play services' class: it cannot write itself to parcels.
 */
public final class ConnectionTelemetryConfiguration {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);
    public final RootTelemetryConfiguration b;
    public final boolean c;
    public final boolean d;
    public final int[] e;
    public final int f;
    public final int[] g;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration b, boolean c, boolean d, int[] e, int f, int[] g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
