package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zza in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class zza {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(21);
    public final int b;
    public final int c;
    public final int d;

    public zza(int b, int c, int d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
