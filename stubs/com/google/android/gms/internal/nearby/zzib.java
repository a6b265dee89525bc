package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzib in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import unnamed.AdvertisingCallback;
import unnamed.ConnectionLifecycleListener;
import unnamed.StartAdvertisingResultListener;

public final class zzib {
    public StartAdvertisingResultListener b;
    public AdvertisingCallback c;
    public String d;
    public String e;
    public long f;
    public AdvertisingOptions g;
    public ConnectionLifecycleListener h;
    public byte[] i;
}
