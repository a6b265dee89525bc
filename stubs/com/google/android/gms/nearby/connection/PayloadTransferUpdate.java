package com.google.android.gms.nearby.connection;

// Stand-in for com.google.android.gms.nearby.connection.PayloadTransferUpdate from Play services:
// nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

/**
 * Unlike the Play services class, not Parcelable.
 */
public final class PayloadTransferUpdate {
    public static final Parcelable.Creator<PayloadTransferUpdate> CREATOR = new EmptyParcelCreator<>(PayloadTransferUpdate::new, PayloadTransferUpdate[]::new);
}
