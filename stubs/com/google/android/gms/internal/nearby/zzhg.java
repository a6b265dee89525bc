package com.google.android.gms.internal.nearby;

// Stand-in for Play services' zzhg in com.google.android.gms.internal.nearby (bytes too large for a
// parcel, renamed by the app's shrinker): they travel through a pipe, as a 4-byte length and the
// bytes, and the parcel carries the pipe's read side (id 1).

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import unnamed.NearbyParcelCreator;
import unnamed.ParcelWriter;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;

public final class zzhg implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NearbyParcelCreator(22);
    public byte[] b;
    public ParcelFileDescriptor c;

    /** Closes a stream, logging instead of throwing. */
    public static void d(Closeable stream) {
        try {
            stream.close();
        } catch (IOException e) {
            Log.w("NearbyConnections", "Could not close stream", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (c == null) {
            ParcelFileDescriptor[] pipe;
            try {
                pipe = ParcelFileDescriptor.createPipe();
            } catch (IOException e) {
                throw new IllegalStateException("Could not create a pipe", e);
            }
            byte[] bytes = b;
            new Thread(() -> {
                DataOutputStream out = new DataOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
                try {
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } catch (IOException e) {
                    Log.w("NearbyConnections", "Could not write bytes to the pipe", e);
                } finally {
                    d(out);
                }
            }).start();
            c = pipe[0];
        }
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, c, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
