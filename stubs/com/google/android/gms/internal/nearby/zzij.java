package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzij in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its decompiled creator reads or its callers set.
public final class zzij {
}
