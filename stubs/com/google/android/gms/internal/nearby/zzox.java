package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzox in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

public final class zzox {
    public static final Parcelable.Creator<zzox> CREATOR = new EmptyParcelCreator<>(zzox::new, zzox[]::new);
}
