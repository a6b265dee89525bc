package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzak in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.BooleanCallbackProxy;

public final class zzak {
    public int b;
    public BooleanCallbackProxy c;
}
