package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzhx in com.google.android.gms.internal.nearby (the parameters of the
// send-payload call, renamed by the app's shrinker): result listener, endpoint ids, payload and the
// rest, in parcel id order 1..7.

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.zzo;

import unnamed.NearbyParcelCreator;
import unnamed.ParcelWriter;

public final class zzhx implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(26);
    public IBinder b;
    public String[] c;
    public zzhk d;
    public boolean e;
    public int f;
    public zzjk g;
    public zzo h;

    public zzhx() {
    }

    public zzhx(IBinder b, String[] c, zzhk d, boolean e, int f, zzjk g, zzo h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIBinder(parcel, 1, b);
        ParcelWriter.writeStringArray(parcel, 2, c);
        ParcelWriter.writeParcelable(parcel, 3, d, flags);
        ParcelWriter.writeBoolean(parcel, 4, e);
        ParcelWriter.writeInt(parcel, 5, f);
        ParcelWriter.writeParcelable(parcel, 6, g, flags);
        ParcelWriter.writeParcelable(parcel, 7, h, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
