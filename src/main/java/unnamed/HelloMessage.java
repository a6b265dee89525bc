/*
 * Value holder for a client's opening message. Two hellos with the same version, name and rejoin
 * token are equal and hash alike, and rejoin may be null for a fresh join.
 */
package unnamed;

/**
 * First message of a client: protocol version, player name and, when rejoining, the seat token.
 */
public final class HelloMessage implements EncodedMessage {
    public final int version;
    public final String name;
    public final String rejoin;

    public HelloMessage(final int version, final String name, final String rejoin) {
        this.version = version;
        this.name = name;
        this.rejoin = rejoin;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelloMessage)) {
            return false;
        }
        final HelloMessage o = (HelloMessage) other;
        // Objects.equals lets name and rejoin be null on both sides; a null rejoin equals only
        // another null.
        return this.version == o.version
                && java.util.Objects.equals(this.name, o.name)
                && java.util.Objects.equals(this.rejoin, o.rejoin);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(version, name, rejoin);
    }

    public @Override String toString() {
        return "HelloMessage(version=" + this.version + ", name=" + this.name + ", rejoin=" + this.rejoin + ")";
    }
}
