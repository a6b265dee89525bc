package com.google.android.gms.common.internal;

// Stand-in for Play services' zzk in com.google.android.gms.common.internal (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public final class zzk {
    public Bundle b;
    public Feature[] c;
    public int d;
    public ConnectionTelemetryConfiguration e;
}
