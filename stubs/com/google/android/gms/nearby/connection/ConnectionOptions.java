package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.ConnectionOptions from Play services:
// nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

/**
 * Unlike the Play services class, not Parcelable.
 */
public final class ConnectionOptions {
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new EmptyParcelCreator<>(ConnectionOptions::new, ConnectionOptions[]::new);
}
