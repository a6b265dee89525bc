package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzeu in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzo;

public final class zzeu {
    public final String b;
    public final int c;
    public final zzjk d;
    public final zzo e;

    public zzeu(String b, int c, zzjk d, zzo e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
