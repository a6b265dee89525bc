/*
 * A value-type game event that wraps one server message. Equality, hash and text all come from
 * that message alone, so two events with equal messages are interchangeable.
 */
package unnamed;

/**
 * An announcement shown to the players.
 */
public final class TurnEvent implements GameEvent {
    public final ServerMessage message;

    public TurnEvent(final ServerMessage message) {
        this.message = message;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TurnEvent)) {
            return false;
        }
        final TurnEvent o = (TurnEvent) other;
        // Objects.equals also treats two null messages as equal.
        return java.util.Objects.equals(this.message, o.message);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(message);
    }

    public @Override String toString() {
        return "TurnEvent(message=" + this.message + ")";
    }
}
