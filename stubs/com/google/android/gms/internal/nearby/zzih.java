package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzih in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): its creator reads no fields, so it carries none.
public final class zzih {
}
