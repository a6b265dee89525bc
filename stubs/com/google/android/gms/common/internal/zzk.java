package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

// Stand-in for Play services' zzk in com.google.android.gms.common.internal (a parcelable renamed by the
// app's shrinker): holds the values its decompiled creator reads or its callers set.
public final class zzk {
    public Bundle b;
    public Feature[] c;
    public int d;
    public ConnectionTelemetryConfiguration e;
}
