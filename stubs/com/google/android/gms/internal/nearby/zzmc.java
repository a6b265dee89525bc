package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzmc in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

public final class zzmc {
    public static final Parcelable.Creator<zzmc> CREATOR = new EmptyParcelCreator<>(zzmc::new, zzmc[]::new);
}
