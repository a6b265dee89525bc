package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzcb in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

public final class zzcb {
    public final int b;
    public final IBinder c;
    public final IBinder d;
    public final boolean e;
    public final String f;
    public final ClientAppContext g;

    public zzcb(int b, IBinder c, IBinder d, boolean e, String f, ClientAppContext g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
