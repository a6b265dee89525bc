package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzlq in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzlq {
    public zzox b;
    public zzmk c;
}
