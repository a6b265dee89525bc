package com.google.android.gms.internal.nearby;

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

// Stand-in for Play services' zzmc in com.google.android.gms.internal.nearby (a parcelable renamed by the
// app's shrinker): nothing here reads its fields, so it carries none.
public final class zzmc {
    public static final Parcelable.Creator<zzmc> CREATOR = new EmptyParcelCreator<>(zzmc::new, zzmc[]::new);
}
