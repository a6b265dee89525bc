package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzh in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

public final class zzh {
    public final int b;
    public final IBinder c;
    public final String d;
    public final ClientAppContext e;

    public zzh(int b, IBinder c, String d, ClientAppContext e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
