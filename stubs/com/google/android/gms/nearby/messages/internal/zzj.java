package com.google.android.gms.nearby.messages.internal;

// Stand-in for Play services' zzj in com.google.android.gms.nearby.messages.internal (a parcelable
// renamed by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzj {
    public final int b;
    public final ClientAppContext c;
    public final int d;

    public zzj(int b, ClientAppContext c, int d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
