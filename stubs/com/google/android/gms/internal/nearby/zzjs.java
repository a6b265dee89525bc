package com.google.android.gms.internal.nearby;

import unnamed.BooleanResultListenerProxy2;

// Stand-in for Play services' zzjs in com.google.android.gms.internal.nearby (a parcelable renamed by the
// app's shrinker): holds the values its decompiled creator reads or its callers set.
public final class zzjs {
    public BooleanResultListenerProxy2 b;
    public zzni c;
}
