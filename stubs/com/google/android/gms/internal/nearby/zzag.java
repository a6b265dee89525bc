package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzag in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.BooleanCallbackProxy;

public final class zzag {
    public int b;
    public BooleanCallbackProxy c;
}
