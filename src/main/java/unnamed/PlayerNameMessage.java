/*
 * Carries one game update to a client: the table as that client sees it and the event that
 * produced it, which may be null. Equality and hashing cover both fields, so two messages with the
 * same state and no event are equal.
 */
package unnamed;

/**
 * A game update: the client's view of the table and the event that led to it, if any.
 */
public final class PlayerNameMessage implements EncodedMessage {
    public final GameState state;
    public final GameEvent event;

    public PlayerNameMessage(final GameState state, final GameEvent event) {
        this.state = state;
        this.event = event;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerNameMessage)) {
            return false;
        }
        final PlayerNameMessage o = (PlayerNameMessage) other;
        return java.util.Objects.equals(this.state, o.state)
                && java.util.Objects.equals(this.event, o.event);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(state, event);
    }

    public @Override String toString() {
        return "PlayerNameMessage(state=" + this.state + ", event=" + this.event + ")";
    }
}
