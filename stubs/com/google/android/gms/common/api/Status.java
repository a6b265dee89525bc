package com.google.android.gms.common.api;

// Stand-in for com.google.android.gms.common.api.Status from Play services: the status code of a
// Play services call and what came with it.

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
