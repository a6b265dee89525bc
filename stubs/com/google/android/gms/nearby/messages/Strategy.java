package com.google.android.gms.nearby.messages;

// Stand-in for com.google.android.gms.nearby.messages.Strategy from Play services: holds the values
// its creator reads.

import android.os.Parcelable;

import unnamed.NearbyParcelCreator;

/**
 * Does not implement Parcelable, unlike the Play services messages Strategy.
 */
public final class Strategy {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(4);
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final boolean f;
    public final int g;
    public final int h;
    public final int i;

    public Strategy(int b, int c, int d, int e, boolean f, int g, int h, int i) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
