package com.google.android.gms.nearby.connection;

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

// Stand-in for com.google.android.gms.nearby.connection.ConnectionOptions from Play services: nothing here reads its
// fields, so it carries none.
public final class ConnectionOptions {
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new EmptyParcelCreator<>(ConnectionOptions::new, ConnectionOptions[]::new);
}
