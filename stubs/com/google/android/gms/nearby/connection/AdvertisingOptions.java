package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.AdvertisingOptions from Play services, with
// the fields under the names the app's shrinker gave them (b..I, parcel ids 1..34 in that order).

import android.os.ParcelUuid;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Does not implement Parcelable, unlike the Play services AdvertisingOptions, so an instance
 * cannot be written to a parcel.
 */
public final class AdvertisingOptions {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(19);
    public Strategy b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public byte[] g;
    public boolean h;
    public ParcelUuid i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public int p;
    public int q;
    public byte[] r;
    public long s;
    public zzac[] t;
    public boolean u;
    public boolean v;
    public boolean w;
    public boolean x;
    public int[] y;
    public int[] z;
    public boolean A;
    public int B;
    public byte[] C;
    public boolean D;
    public int E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean I;
}
