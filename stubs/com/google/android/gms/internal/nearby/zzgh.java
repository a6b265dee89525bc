package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgh in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzo;

public final class zzgh {
    public final String b;
    public final int c;
    public final byte[] d;
    public final int e;
    public final zzjk f;
    public final zzo g;

    public zzgh(String b, int c, byte[] d, int e, zzjk f, zzo g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
