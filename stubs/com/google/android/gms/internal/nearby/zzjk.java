/*
 * Fifteen final fields are set once by the constructor and written in field order under ids 1 to
 * 15; m holds a zzje, written through writeParcelable with the same flags.
 */
package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjk in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

import java.util.ArrayList;

public final class zzjk implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);
    public final long b;
    public final String c;
    public final int d;
    public final String e;
    public final long f;
    public final String g;
    public final byte[] h;
    public final byte[] i;
    public final ArrayList j;
    public final int k;
    public final byte[] l;
    public final zzje m;
    public final int n;
    public final int o;
    public final String p;

    public zzjk(long b, String c, int d, String e, long f, String g, byte[] h, byte[] i, ArrayList j, int k, byte[] l, zzje m, int n, int o, String p) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields under the ids its creator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, b);
        ParcelWriter.writeString(parcel, 2, c);
        ParcelWriter.writeInt(parcel, 3, d);
        ParcelWriter.writeString(parcel, 4, e);
        ParcelWriter.writeLong(parcel, 5, f);
        ParcelWriter.writeString(parcel, 6, g);
        ParcelWriter.writeByteArray(parcel, 7, h);
        ParcelWriter.writeByteArray(parcel, 8, i);
        ParcelWriter.writeTypedList(parcel, 9, j);
        ParcelWriter.writeInt(parcel, 10, k);
        ParcelWriter.writeByteArray(parcel, 11, l);
        ParcelWriter.writeParcelable(parcel, 12, m, flags);
        ParcelWriter.writeInt(parcel, 13, n);
        ParcelWriter.writeInt(parcel, 14, o);
        ParcelWriter.writeString(parcel, 15, p);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
