package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzlw in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzlw {
    public int b;
    public int c;
    public int d;
}
