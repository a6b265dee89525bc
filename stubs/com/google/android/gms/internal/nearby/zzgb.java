package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgb in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzo;

public final class zzgb {
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final byte[] f;
    public final byte[] g;
    public final byte[] h;
    public final boolean i;
    public final int j;
    public final zzjk k;
    public final zzo l;
    public final int m;

    public zzgb(String b, String c, String d, boolean e, byte[] f, byte[] g, byte[] h, boolean i, int j, zzjk k, zzo l, int m) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
