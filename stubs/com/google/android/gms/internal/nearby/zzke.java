package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzke in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import unnamed.UwbComplexChannelResultListenerProxy;

public final class zzke {
    public UwbComplexChannelResultListenerProxy b;
}
