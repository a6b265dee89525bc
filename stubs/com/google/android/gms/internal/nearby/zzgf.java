package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgf in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzgf {
    public String b;
    public int c;
    public byte[] d;
}
