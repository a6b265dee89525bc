package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzjs in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its decompiled creator reads or its callers set.

import unnamed.BooleanResultListenerProxy2;

public final class zzjs {
    public BooleanResultListenerProxy2 b;
    public zzni c;
}
