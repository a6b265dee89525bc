package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzgd in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzgd {
    public String b;
    public String c;
    public byte[] d;
}
