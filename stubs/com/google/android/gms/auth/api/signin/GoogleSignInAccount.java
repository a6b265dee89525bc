package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount from Play services: nothing here reads its
// fields, so it carries none.
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new EmptyParcelCreator<>(GoogleSignInAccount::new, GoogleSignInAccount[]::new);
}
