package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload.File: a file received as a
// payload. Only bytes payloads travel over the radio here and nothing reads a file payload, so it
// keeps none of what it is built with.

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class FilePayloadSource {
    public FilePayloadSource(File javaFile, ParcelFileDescriptor descriptor, long size, Uri uri) {
    }
}
