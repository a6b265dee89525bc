package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzav in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.ResultListener;

public final class zzav {
    public ResultListener b;
    public long c;
}
