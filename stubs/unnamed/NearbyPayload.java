package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.Payload: an id and, for a bytes payload
// (type 1), the bytes. Only bytes payloads travel over the radio here, so the type, a file (2) or
// stream (3) and a file's name and folder are not kept.
public final class NearbyPayload {
    public final long id;
    public final byte[] bytes;

    public NearbyPayload(long id, int type, byte[] bytes, FilePayloadSource file, PfdSource stream) {
        this.id = id;
        this.bytes = bytes;
    }

    /** A file payload. */
    public static NearbyPayload create(FilePayloadSource file, long id) {
        return new NearbyPayload(id, 2, null, file, null);
    }

    /**
     * This does nothing here, while Play services records the name for the received file.
     */
    public void setFilename(String name) {
    }

    public void setParentFolder(String folder) {
    }
}
