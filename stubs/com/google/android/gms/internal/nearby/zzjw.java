package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjw in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.UwbResultListenerProxy;

public final class zzjw {
    public UwbResultListenerProxy b;
    public zzmc c;
}
