package com.google.android.gms.internal.nearby;

import unnamed.GenericBinderProxy;

// Stand-in for Play services' zzki in com.google.android.gms.internal.nearby (a parcelable renamed by the
// app's shrinker): holds the values its decompiled creator reads or its callers set.
public final class zzki {
    public GenericBinderProxy b;
}
