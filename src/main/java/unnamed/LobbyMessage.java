/*
 * Value message listing the lobby's player names by seat. Equality and hashing rest on the list
 * alone, so the order of names matters, and null entries compare equal to each other.
 */
package unnamed;

/**
 * The lobby seats in Seat order; a null name is a computer player.
 */
public final class LobbyMessage implements EncodedMessage {
    public final java.util.List<String> names;

    public LobbyMessage(final java.util.List<String> names) {
        this.names = names;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LobbyMessage)) {
            return false;
        }
        final LobbyMessage o = (LobbyMessage) other;
        return java.util.Objects.equals(this.names, o.names);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(names);
    }

    public @Override String toString() {
        return "LobbyMessage(names=" + this.names + ")";
    }
}
