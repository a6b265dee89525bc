package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzcg in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.app.PendingIntent;
import android.os.IBinder;

public final class zzcg {
    public final int b;
    public final IBinder c;
    public final IBinder d;
    public final PendingIntent e;
    public final int f;
    public final String g;
    public final String h;
    public final boolean i;
    public final ClientAppContext j;

    public zzcg(int b, IBinder c, IBinder d, PendingIntent e, int f, String g, String h, boolean i, ClientAppContext j) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
