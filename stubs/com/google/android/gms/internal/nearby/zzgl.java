package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgl in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.zzaa;
import com.google.android.gms.nearby.connection.zzo;

public final class zzgl {
    public final String b;
    public final int c;
    public final zzaa d;
    public final int e;
    public final zzo f;

    public zzgl(String b, int c, zzaa d, int e, zzo f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
