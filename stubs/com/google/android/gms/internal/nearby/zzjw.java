package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjw in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its decompiled creator reads or its callers set.

import unnamed.BooleanResultListenerProxy2;

public final class zzjw {
    public BooleanResultListenerProxy2 b;
    public zzmc c;
}
