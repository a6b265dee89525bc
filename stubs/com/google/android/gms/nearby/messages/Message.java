package com.google.android.gms.nearby.messages;

// Stand-in for com.google.android.gms.nearby.messages.Message from Play services: holds the values
// its creator reads.

import android.os.Parcelable;

import com.google.android.gms.internal.nearby.zziq;
import unnamed.ParcelableCreator;

/**
 * Not Parcelable and keeps Object's equals, unlike the Play services Message.
 */
public final class Message {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(4);
    public final int b;
    public final byte[] c;
    public final String d;
    public final String e;
    public final zziq[] f;
    public final long g;

    public Message(int b, byte[] c, String d, String e, zziq[] f, long g) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
