/*
 * Fields are final and set only by the constructor; writeToParcel writes them in field order under
 * ids 1 to 9, the three ArrayLists as typed lists.
 */
package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzje in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

import java.util.ArrayList;

public final class zzje implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public final zzjm b;
    public final zzjc c;
    public final byte[] d;
    public final boolean e;
    public final ArrayList f;
    public final ArrayList g;
    public final ArrayList h;
    public final zzjo i;
    public final zzjg j;

    public zzje(zzjm b, zzjc c, byte[] d, boolean e, ArrayList f, ArrayList g, ArrayList h, zzjo i, zzjg j) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields under the ids its creator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, b, flags);
        ParcelWriter.writeParcelable(parcel, 2, c, flags);
        ParcelWriter.writeByteArray(parcel, 3, d);
        ParcelWriter.writeBoolean(parcel, 4, e);
        ParcelWriter.writeTypedList(parcel, 5, f);
        ParcelWriter.writeTypedList(parcel, 6, g);
        ParcelWriter.writeTypedList(parcel, 7, h);
        ParcelWriter.writeParcelable(parcel, 8, i, flags);
        ParcelWriter.writeParcelable(parcel, 9, j, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
