package com.google.android.gms.common.internal;

// Stand-in for com.google.android.gms.common.internal.RootTelemetryConfiguration from Play
// services: holds the values its creator reads.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Not Parcelable, unlike Play services' class; it has no writeToParcel.
 */
public final class RootTelemetryConfiguration {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(12);
    public final int b;
    public final boolean c;
    public final boolean d;
    public final int e;
    public final int f;

    public RootTelemetryConfiguration(int b, boolean c, boolean d, int e, int f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
