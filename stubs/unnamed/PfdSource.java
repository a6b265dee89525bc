package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload.Stream: a stream payload read from
// a file descriptor. Only bytes payloads travel over the radio here and nothing reads a stream
// payload, so it keeps no descriptor.

import android.os.ParcelFileDescriptor;

public final class PfdSource {
    public PfdSource(ParcelFileDescriptor descriptor) {
    }
}
