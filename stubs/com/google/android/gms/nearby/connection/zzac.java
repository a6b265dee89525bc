package com.google.android.gms.nearby.connection;

// Stand-in for Play services' zzac in com.google.android.gms.nearby.connection (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class zzac {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(7);
    public byte[] b;
    public int c;
    public int d;
}
