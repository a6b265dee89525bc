package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgt in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.zzo;

public final class zzgt {
    public final String b;
    public final PayloadTransferUpdate c;
    public final int d;
    public final zzjk e;
    public final zzo f;

    public zzgt(String b, PayloadTransferUpdate c, int d, zzjk e, zzo f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
