package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.AppIdentifier from Play services: holds the
// values its creator reads.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * Not Parcelable, unlike the Play services class.
 */
public final class AppIdentifier {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(23);
    public final String b;

    public AppIdentifier(String b) {
        this.b = b;
    }
}
