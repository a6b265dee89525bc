package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgn in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.bluetooth.BluetoothDevice;

import com.google.android.gms.nearby.connection.zzo;

public final class zzgn {
    public final String b;
    public final String c;
    public final String d;
    public final BluetoothDevice e;
    public final byte[] f;
    public final int g;
    public final zzo h;

    public zzgn(String b, String c, String d, BluetoothDevice e, byte[] f, int g, zzo h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
