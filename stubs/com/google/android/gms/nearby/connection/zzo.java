package com.google.android.gms.nearby.connection;

// Stand-in for Play services' zzo in com.google.android.gms.nearby.connection (a parcelable renamed
// by the app's shrinker): nothing here reads its fields, so it carries none.

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EmptyParcelCreator;
import unnamed.ParcelWriter;

public final class zzo implements Parcelable {
    public static final Parcelable.Creator<zzo> CREATOR = new EmptyParcelCreator<>(zzo::new, zzo[]::new);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
