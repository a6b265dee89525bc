package com.google.android.gms.common.internal;

// Stand-in for Play services' zax in com.google.android.gms.common.internal (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.common.api.Scope;

public final class zax {
    public final int b;
    public final int c;
    public final int d;
    public final Scope[] e;

    public zax(int b, int c, int d, Scope[] e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
