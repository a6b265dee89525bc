package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjg in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

public final class zzjg implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
    public final int b;

    public zzjg(int b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields under the ids its creator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, b);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
