package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzka in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzka {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public long g;
    public long h;
    public float i;
    public float j;
    public long k;
    public long l;
    public int m;
    public byte[] n;
    public byte[] o;
}
