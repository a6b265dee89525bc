/*
 * Value type for the message that ends a connection, carrying a free-text reason. Equality,
 * hashCode and toString depend only on reason, and two null reasons count as equal.
 */
package unnamed;

/**
 * Closes a connection; reason says why.
 */
public final class ByeMessage implements EncodedMessage {
    public final String reason;

    public ByeMessage(final String reason) {
        this.reason = reason;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByeMessage)) {
            return false;
        }
        final ByeMessage o = (ByeMessage) other;
        return java.util.Objects.equals(this.reason, o.reason);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(reason);
    }

    public @Override String toString() {
        return "ByeMessage(reason=" + this.reason + ")";
    }
}
