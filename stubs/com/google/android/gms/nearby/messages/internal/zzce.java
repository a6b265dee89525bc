package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzce in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

public final class zzce {
    public final int b;
    public final zzae c;
    public final IBinder d;
    public final String e;
    public final String f;
    public final boolean g;
    public final ClientAppContext h;

    public zzce(int b, zzae c, IBinder d, String e, String f, boolean g, ClientAppContext h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
