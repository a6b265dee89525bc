package com.google.android.gms.common;

// Stand-in for com.google.android.gms.common.ConnectionResult from Play services: the outcome of
// connecting to a Play services service.

import android.app.PendingIntent;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

public final class ConnectionResult {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(22);
    /** The successful result (RESULT_SUCCESS, renamed f by the app's shrinker). */
    public static final ConnectionResult f = new ConnectionResult(1, 0, null, null);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
