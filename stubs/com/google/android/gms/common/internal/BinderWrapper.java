package com.google.android.gms.common.internal;

// Stand-in for com.google.android.gms.common.internal.BinderWrapper from Play services: a binder
// read from a parcel.

import android.os.IBinder;
import android.os.Parcel;

public final class BinderWrapper {
    public final IBinder binder;

    public BinderWrapper(Parcel parcel) {
        binder = parcel.readStrongBinder();
    }
}
