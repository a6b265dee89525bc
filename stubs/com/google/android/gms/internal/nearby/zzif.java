/*
 * Writes its fields under ids 1 to 6, each listener as its binder through binderOf, so a null
 * listener gives a null binder rather than a NullPointerException.
 */
package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzif in com.google.android.gms.internal.nearby (the parameters of the
// start-discovery call, renamed by the app's shrinker). Parcel ids: b 1, g 2, c 3, d 4, e 5, f 6.

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

import unnamed.DiscoveryCallback;
import unnamed.DiscoveryListener;
import unnamed.ParcelWriter;
import unnamed.ResultListener;

public final class zzif implements Parcelable {
    public ResultListener b;
    public String c;
    public long d;
    public DiscoveryOptions e;
    public DiscoveryListener f;
    public DiscoveryCallback g;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIBinder(parcel, 1, binderOf(b));
        ParcelWriter.writeIBinder(parcel, 2, binderOf(g));
        ParcelWriter.writeString(parcel, 3, c);
        ParcelWriter.writeLong(parcel, 4, d);
        ParcelWriter.writeParcelable(parcel, 5, e, flags);
        ParcelWriter.writeIBinder(parcel, 6, binderOf(f));
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static android.os.IBinder binderOf(IInterface value) {
        return value == null ? null : value.asBinder();
    }
}
