package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload.Stream: a stream payload read from
// a file descriptor.

import android.os.ParcelFileDescriptor;

public final class PfdSource {
    public final ParcelFileDescriptor descriptor;

    public PfdSource(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
