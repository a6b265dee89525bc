package com.google.android.gms.common.stats;

// Stand-in for com.google.android.gms.common.stats.WakeLockEvent from Play services: holds the
// values its creator reads.

import java.util.ArrayList;

/**
 * Not Parcelable, unlike Play services' class; it has no writeToParcel and no describeContents.
 */
public final class WakeLockEvent {
    public final int b;
    public final long c;
    public final int d;
    public final String e;
    public final int f;
    public final ArrayList<String> g;
    public final String h;
    public final long i;
    public final int j;
    public final String k;
    public final String l;
    public final float m;
    public final long n;
    public final String o;
    public final boolean p;

    public WakeLockEvent(int b, long c, int d, String e, int f, ArrayList<String> g, String h, long i, int j, String k, String l, float m, long n, String o, boolean p) {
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
        this.p = p;
    }
}
