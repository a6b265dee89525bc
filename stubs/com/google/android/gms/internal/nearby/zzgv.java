package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgv in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzgv {
    public int b;
    public String c;
}
