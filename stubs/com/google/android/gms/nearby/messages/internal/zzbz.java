package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzbz in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

import com.google.android.gms.nearby.messages.Strategy;

public final class zzbz {
    public final int b;
    public final zzae c;
    public final Strategy d;
    public final IBinder e;
    public final String f;
    public final String g;
    public final boolean h;
    public final IBinder i;
    public final boolean j;
    public final ClientAppContext k;
    public final int l;

    public zzbz(int b, zzae c, Strategy d, IBinder e, String f, String g, boolean h, IBinder i, boolean j, ClientAppContext k, int l) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
