package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzly in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.
public final class zzly {
    public boolean b;
    public boolean c;
    public boolean d;
    public int e;
    public int f;
    public int[] g;
    public int[] h;
    public float i;
    public int[] j;
    public int[] k;
    public int[] l;
    public boolean m;
    public boolean n;
}
