package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzki in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.GenericBinderProxy;

public final class zzki {
    public GenericBinderProxy b;
}
