package com.google.android.gms.common.internal;

// Stand-in for Play services' zat in com.google.android.gms.common.internal (a parcelable renamed
// by the app's shrinker): holds the values its creator reads or its callers set.

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zat {
    public final int b;
    public final Account c;
    public final int d;
    public final GoogleSignInAccount e;

    public zat(int b, Account c, int d, GoogleSignInAccount e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
