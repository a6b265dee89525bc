/*
 * Unlike Play services' Update, it is not Parcelable and lacks a CREATOR.
 */
package com.google.android.gms.nearby.messages.internal;

// Stand-in for com.google.android.gms.nearby.messages.internal.Update from Play services: holds the
// values its creator reads.

import com.google.android.gms.internal.nearby.zziq;
import com.google.android.gms.nearby.messages.Message;

public final class Update {
    public final int b;
    public final int c;
    public final Message d;
    public final zze e;
    public final zza f;
    public final zziq g;
    public final byte[] h;

    public Update(int b, int c, Message d, zze e, zza f, zziq g, byte[] h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
