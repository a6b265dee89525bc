package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjo in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelWriter;

public final class zzjo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);
    public final boolean b;
    public final boolean c;

    public zzjo(boolean b, boolean c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields under the ids its creator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, b);
        ParcelWriter.writeBoolean(parcel, 2, c);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
