/*
 * Unlike the Play services class, this holder is not Parcelable and has no CREATOR; it only keeps
 * its constructor arguments.
 */
package com.google.android.gms.nearby.messages.internal;

// Stand-in for com.google.android.gms.nearby.messages.internal.SubscribeRequest from Play services:
// holds the values its creator reads.

import android.app.PendingIntent;
import android.os.IBinder;

import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.Strategy;

public final class SubscribeRequest {
    public final int b;
    public final IBinder c;
    public final Strategy d;
    public final IBinder e;
    public final MessageFilter f;
    public final PendingIntent g;
    public final int h;
    public final String i;
    public final String j;
    public final byte[] k;
    public final boolean l;
    public final IBinder m;
    public final boolean n;
    public final ClientAppContext o;
    public final boolean p;
    public final int q;
    public final int r;

    public SubscribeRequest(int b, IBinder c, Strategy d, IBinder e, MessageFilter f, PendingIntent g, int h, String i, String j, byte[] k, boolean l, IBinder m, boolean n, ClientAppContext o, boolean p, int q, int r) {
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
        this.q = q;
        this.r = r;
    }
}
