package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.AppMetadata from Play services: holds the
// values its creator reads.

import java.util.ArrayList;

/**
 * Not Parcelable and has no creator, unlike Play services.
 */
public final class AppMetadata {
    public final ArrayList b;

    public AppMetadata(ArrayList b) {
        this.b = b;
    }
}
