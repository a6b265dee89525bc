/*
 * Unlike the Play services class, this holder is not Parcelable itself.
 */
package com.google.android.gms.nearby.messages.internal;

// Stand-in for com.google.android.gms.nearby.messages.internal.ClientAppContext from Play services:
// holds the values its creator reads.

import android.os.Parcelable;

import unnamed.NearbyParcelCreator;

public final class ClientAppContext {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(2);
    public final int b;
    public final String c;
    public final String d;
    public final boolean e;
    public final int f;
    public final String g;

    public ClientAppContext(int b, String c, String d, boolean e, int f, String g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
