package unnamed;

/**
 * Message holding only a seat. Two messages are equal when their seats are the same instance, and
 * hashCode needs a non-null seat.
 */
public final class AllBastardCards implements ServerMessage {
    public final Seat seat;

    public AllBastardCards(final Seat seat) {
        this.seat = seat;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllBastardCards)) {
            return false;
        }
        final AllBastardCards o = (AllBastardCards) other;
        return this.seat == o.seat;
    }

    public @Override int hashCode() {
        return this.seat.hashCode();
    }

    public @Override String toString() {
        return "AllBastardCards(seat=" + this.seat + ")";
    }
}
