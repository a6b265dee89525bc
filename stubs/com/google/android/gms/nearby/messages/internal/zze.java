package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zze in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.NearbyParcelCreator;

public final class zze {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(5);
    public final int b;
    public final int c;
    public final double d;

    public zze(int b, int c, double d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
