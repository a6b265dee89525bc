package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzhp in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

import com.google.android.gms.nearby.connection.zzo;

public final class zzhp {
    public final IBinder b;
    public final String c;
    public final int d;
    public final zzjk e;
    public final zzo f;

    public zzhp(IBinder b, String c, int d, zzjk e, zzo f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
