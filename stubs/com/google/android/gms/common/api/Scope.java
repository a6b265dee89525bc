package com.google.android.gms.common.api;

// Stand-in for com.google.android.gms.common.api.Scope from Play services: holds the values its
// creator reads.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class Scope {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(5);
    public final String b;
    public final int c;

    public Scope(String b, int c) {
        this.b = b;
        this.c = c;
    }
}
