package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzae in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Parcelable;

import com.google.android.gms.nearby.messages.Message;
import unnamed.ParcelableCreator;

public final class zzae {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(9);
    public final int b;
    public final Message c;

    public zzae(int b, Message c) {
        this.b = b;
        this.c = c;
    }
}
