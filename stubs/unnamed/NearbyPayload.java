package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload: an id and, by type, bytes (1), a
// file (2) or a stream (3).
public final class NearbyPayload {
    public final long id;
    public final int type;
    public final byte[] bytes;
    public final FilePayloadSource file;
    public final PfdSource stream;
    public String fileName;
    public String parentFolder;

    public NearbyPayload(long id, int type, byte[] bytes, FilePayloadSource file, PfdSource stream) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.file = file;
        this.stream = stream;
    }

    /** A file payload. */
    public static NearbyPayload create(FilePayloadSource file, long id) {
        return new NearbyPayload(id, 2, null, file, null);
    }

    public void setFilename(String name) {
        fileName = name;
    }

    public void setParentFolder(String folder) {
        parentFolder = folder;
    }
}
