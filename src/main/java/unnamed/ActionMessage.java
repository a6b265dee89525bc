/*
 * Value type wrapping one GameAction; equality, hashCode and toString all depend on that single
 * field, so two messages carrying equal actions compare and hash alike.
 */
package unnamed;

/**
 * A player's action, sent from a client to the host.
 */
public final class ActionMessage implements EncodedMessage {
    public final GameAction action;

    public ActionMessage(final GameAction action) {
        this.action = action;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionMessage)) {
            return false;
        }
        final ActionMessage o = (ActionMessage) other;
        // Objects.equals is null-safe, so two messages with null actions are equal.
        return java.util.Objects.equals(this.action, o.action);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(action);
    }

    public @Override String toString() {
        return "ActionMessage(action=" + this.action + ")";
    }
}
