package unnamed;

// Stand-in for okio.Buffer under the names (appendByte = writeByte, appendHex =
// writeHexadecimalUnsignedLong, readString = readUtf8): hands on to a real okio Buffer.
public final class StringBuilderUtil {
    public final okio.Buffer buffer;

    public StringBuilderUtil() {
        this(new okio.Buffer());
    }

    public StringBuilderUtil(okio.Buffer buffer) {
        this.buffer = buffer;
    }

    public StringBuilderUtil appendByte(int b) {
        buffer.writeByte(b);
        return this;
    }

    public StringBuilderUtil appendHex(int value) {
        buffer.writeHexadecimalUnsignedLong(value);
        return this;
    }

    public String readString() {
        return buffer.readUtf8();
    }
}
