package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zziq in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.ParcelCreator;

public final class zziq {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);
    public final int b;
    public final String c;
    public final String d;

    public zziq(int b, String c, String d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
