package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzmk in com.google.android.gms.internal.nearby (a parcelable renamed
// by the app's shrinker): nothing here reads its fields, so it carries none.

import android.os.Parcelable;

import unnamed.EmptyParcelCreator;

public final class zzmk {
    public static final Parcelable.Creator<zzmk> CREATOR = new EmptyParcelCreator<>(zzmk::new, zzmk[]::new);
}
