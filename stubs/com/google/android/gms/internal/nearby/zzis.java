package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzis in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import unnamed.ParcelCreator;

public final class zzis {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    public final int b;
    public final int c;
    public final byte[] d;
    public final boolean e;

    public zzis(int b, int c, byte[] d, boolean e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
