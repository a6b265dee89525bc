package com.google.android.gms.common.internal;

// Stand-in for Play services' zav in com.google.android.gms.common.internal (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class zav {
    public final int b;
    public final IBinder c;
    public final ConnectionResult d;
    public final boolean e;
    public final boolean f;

    public zav(int b, IBinder c, ConnectionResult d, boolean e, boolean f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
