package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgp in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzo;

public final class zzgp {
    public final String b;
    public final int c;
    public final zzo d;

    public zzgp(String b, int c, zzo d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
