/*
 * A SessionStatus value carrying the returning player's seat and name, with value equality written
 * out by hand.
 */
package unnamed;

/**
 * A player took their seat again after losing the connection.
 */
public final class SeatMessage implements SessionStatus {
    public final Seat seat;
    public final String name;

    public SeatMessage(final Seat seat, final String name) {
        this.seat = seat;
        this.name = name;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatMessage)) {
            return false;
        }
        final SeatMessage o = (SeatMessage) other;
        // Objects.equals keeps the comparison null-safe, so two messages with the same seat and
        // null names are equal.
        return java.util.Objects.equals(this.seat, o.seat)
                && java.util.Objects.equals(this.name, o.name);
    }

    public @Override int hashCode() {
        // Hashes the same two fields that equals compares, so equal messages hash alike.
        return java.util.Objects.hash(seat, name);
    }

    public @Override String toString() {
        return "SeatMessage(seat=" + this.seat + ", name=" + this.name + ")";
    }
}
