/*
 * A value-type session status. Two instances are equal exactly when their reasons are equal,
 * including when both are null. Hash and text are built from that reason alone.
 */
package unnamed;

/**
 * The link to the host is gone, so this client's game is over; reason says why.
 */
public final class SessionEnded implements SessionStatus {
    public final String reason;

    public SessionEnded(final String reason) {
        this.reason = reason;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof SessionEnded)) {
            return false;
        }
        final SessionEnded o = (SessionEnded) other;
        return java.util.Objects.equals(this.reason, o.reason);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(reason);
    }

    public @Override String toString() {
        return "SessionEnded(reason=" + this.reason + ")";
    }
}
