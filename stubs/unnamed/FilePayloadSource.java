package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload.File: a file received as a payload.

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class FilePayloadSource {
    public final File javaFile;
    public final ParcelFileDescriptor descriptor;
    public final long size;
    public final Uri uri;

    public FilePayloadSource(File javaFile, ParcelFileDescriptor descriptor, long size, Uri uri) {
        this.javaFile = javaFile;
        this.descriptor = descriptor;
        this.size = size;
        this.uri = uri;
    }
}
