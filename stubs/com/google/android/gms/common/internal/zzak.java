package com.google.android.gms.common.internal;

// Stand-in for Play services' zzak in com.google.android.gms.common.internal (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzak {
    public final int b;

    public zzak(int b) {
        this.b = b;
    }
}
