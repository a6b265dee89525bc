package com.google.android.gms.common;

// Stand-in for com.google.android.gms.common.Feature from Play services: holds the values its
// creator reads.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class Feature {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(24);
    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }
}
