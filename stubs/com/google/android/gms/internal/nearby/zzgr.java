package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgr in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzo;

public final class zzgr {
    public final String b;
    public final zzhk c;
    public final boolean d;
    public final int e;
    public final zzjk f;
    public final zzo g;

    public zzgr(String b, zzhk c, boolean d, int e, zzjk f, zzo g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
