/*
 * An immutable message that pairs a seat with a token. Equality and hash use both fields, and
 * toString prints the token as plain text.
 */
package unnamed;

/**
 * Tells a client its seat and the token that lets it rejoin.
 */
public final class StartMessage implements EncodedMessage {
    public final Seat seat;
    public final String token;

    public StartMessage(final Seat seat, final String token) {
        this.seat = seat;
        this.token = token;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof StartMessage)) {
            return false;
        }
        final StartMessage o = (StartMessage) other;
        // Both fields must match, and Objects.equals lets either field be null on both sides.
        return java.util.Objects.equals(this.seat, o.seat)
                && java.util.Objects.equals(this.token, o.token);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(seat, token);
    }

    public @Override String toString() {
        return "StartMessage(seat=" + this.seat + ", token=" + this.token + ")";
    }
}
