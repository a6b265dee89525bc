package com.google.android.gms.nearby.connection;

// Stand-in for Play services' zzi in com.google.android.gms.nearby.connection (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

public final class zzi implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    public final byte[] b;
    public final byte[] c;
    public final byte[] d;

    public zzi(byte[] b, byte[] c, byte[] d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields under the ids its creator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeByteArray(parcel, 1, b);
        ParcelWriter.writeByteArray(parcel, 2, c);
        ParcelWriter.writeByteArray(parcel, 3, d);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
