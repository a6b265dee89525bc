package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzac in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class zzac {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(8);
    public final int b;
    public final String c;
    public final String d;

    public zzac(int b, String c, String d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
