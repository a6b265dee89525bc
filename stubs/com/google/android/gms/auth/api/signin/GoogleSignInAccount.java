package com.google.android.gms.auth.api.signin;

// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount from Play services:
// nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new EmptyParcelCreator<>(GoogleSignInAccount::new, GoogleSignInAccount[]::new);
}
