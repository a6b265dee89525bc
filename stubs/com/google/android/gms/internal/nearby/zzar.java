package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzar in com.google.android.gms.internal.nearby (the parameters of a
// Nearby service call, renamed by the app's shrinker): its fields in parcel id order 1..8.

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.zzo;

import unnamed.ParcelWriter;

/**
 * Unlike the Play services class, this stub has no CREATOR, so it can be written to a parcel but
 * not read back from one.
 */
public final class zzar implements Parcelable {
    public IBinder b;
    public IBinder c;
    public String d;
    public byte[] e;
    public IBinder f;
    public int g;
    public zzjk h;
    public zzo i;

    public zzar() {
    }

    public zzar(IBinder b, IBinder c, String d, byte[] e, IBinder f, int g, zzjk h, zzo i) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIBinder(parcel, 1, b);
        ParcelWriter.writeIBinder(parcel, 2, c);
        ParcelWriter.writeString(parcel, 3, d);
        ParcelWriter.writeByteArray(parcel, 4, e);
        ParcelWriter.writeIBinder(parcel, 5, f);
        ParcelWriter.writeInt(parcel, 6, g);
        ParcelWriter.writeParcelable(parcel, 7, h, flags);
        ParcelWriter.writeParcelable(parcel, 8, i, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
