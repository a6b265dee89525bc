package com.google.android.gms.nearby.messages;

// Stand-in for com.google.android.gms.nearby.messages.MessageFilter from Play services: holds the
// values its creator reads.

import android.os.Parcelable;

import unnamed.ParcelableCreator;

import java.util.ArrayList;

/**
 * Does not implement Parcelable, unlike the Play services MessageFilter.
 */
public final class MessageFilter {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(20);
    public final int b;
    public final ArrayList c;
    public final ArrayList d;
    public final boolean e;
    public final ArrayList f;
    public final int g;

    public MessageFilter(int b, ArrayList c, ArrayList d, boolean e, ArrayList f, int g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
