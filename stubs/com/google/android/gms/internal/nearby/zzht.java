package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzht in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.IBinder;

import com.google.android.gms.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.zzo;

public final class zzht {
    public final IBinder b;
    public final IBinder c;
    public final IBinder d;
    public final String e;
    public final String f;
    public final byte[] g;
    public final IBinder h;
    public final byte[] i;
    public final ConnectionOptions j;
    public final int k;
    public final zzjk l;
    public final zzo m;
    public final byte[] n;
    public final String o;

    public zzht(IBinder b, IBinder c, IBinder d, String e, String f, byte[] g, IBinder h, byte[] i, ConnectionOptions j, int k, zzjk l, zzo m, byte[] n, String o) {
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
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
