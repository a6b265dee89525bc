package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzin in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.ParcelUuid;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public final class zzin {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
    public final int b;
    public final ParcelUuid c;
    public final ParcelUuid d;
    public final ParcelUuid e;
    public final byte[] f;
    public final byte[] g;
    public final int h;
    public final byte[] i;
    public final byte[] j;

    public zzin(int b, ParcelUuid c, ParcelUuid d, ParcelUuid e, byte[] f, byte[] g, int h, byte[] i, byte[] j) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
