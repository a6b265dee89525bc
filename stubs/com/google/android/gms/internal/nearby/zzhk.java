package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzhk in com.google.android.gms.internal.nearby (a payload in parcel
// form, renamed by the app's shrinker): id, type (1 bytes, 2 file, 3 stream), the inline bytes and
// the file or stream details, in parcel id order 1..14.

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import unnamed.NearbyParcelCreator;
import unnamed.ParcelWriter;

public final class zzhk implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(23);
    public long b;
    public int c;
    public byte[] d;
    public ParcelFileDescriptor e;
    public String f;
    public long g;
    public ParcelFileDescriptor h;
    public Uri i;
    public long j;
    public boolean k;
    /** The full bytes of a payload too large to go inline. */
    public zzhg l;
    public long m;
    public String n;
    public String o;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, b);
        ParcelWriter.writeInt(parcel, 2, c);
        ParcelWriter.writeByteArray(parcel, 3, d);
        ParcelWriter.writeParcelable(parcel, 4, e, flags);
        ParcelWriter.writeString(parcel, 5, f);
        ParcelWriter.writeLong(parcel, 6, g);
        ParcelWriter.writeParcelable(parcel, 7, h, flags);
        ParcelWriter.writeParcelable(parcel, 8, i, flags);
        ParcelWriter.writeLong(parcel, 9, j);
        ParcelWriter.writeBoolean(parcel, 10, k);
        ParcelWriter.writeParcelable(parcel, 11, l, flags);
        ParcelWriter.writeLong(parcel, 12, m);
        ParcelWriter.writeString(parcel, 13, n);
        ParcelWriter.writeString(parcel, 14, o);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
