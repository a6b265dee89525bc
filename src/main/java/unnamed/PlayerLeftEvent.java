/*
 * Session status raised when a remote player leaves, naming the seat and the player's name.
 * Equality compares both with Objects.equals, so either may be null, and the hash uses the same
 * two fields.
 */
package unnamed;

/**
 * A remote player left the game; the computer plays the seat from now on.
 */
public final class PlayerLeftEvent implements SessionStatus {
    public final Seat seat;
    public final String name;

    public PlayerLeftEvent(final Seat seat, final String name) {
        this.seat = seat;
        this.name = name;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerLeftEvent)) {
            return false;
        }
        final PlayerLeftEvent o = (PlayerLeftEvent) other;
        return java.util.Objects.equals(this.seat, o.seat)
                && java.util.Objects.equals(this.name, o.name);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(seat, name);
    }

    public @Override String toString() {
        return "PlayerLeftEvent(seat=" + this.seat + ", name=" + this.name + ")";
    }
}
