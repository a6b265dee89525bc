package com.google.android.gms.nearby.connection;

// Stand-in for Play services' zzae in com.google.android.gms.nearby.connection (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;
import unnamed.ParcelableCreator;

public final class zzae implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(10);
    public final byte[] b;
    public final byte[] c;
    public final byte[] d;
    public final byte[] e;

    public zzae(byte[] b, byte[] c, byte[] d, byte[] e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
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
        ParcelWriter.writeByteArray(parcel, 4, e);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
