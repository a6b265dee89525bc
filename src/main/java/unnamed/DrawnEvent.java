/*
 * Immutable value event for one drawn card, with equals, hashCode and toString built field by
 * field, so equal draws compare and hash alike.
 */
package unnamed;

/**
 * A card drawn by target; card is -1 when the receiving seat may not see it.
 */
public final class DrawnEvent implements GameEvent {
    /**
     * equals looks only at these fields, so two hidden draws (card -1) by the same seat with the
     * same duration are equal.
     */
    public final int card;
    public final Seat target;
    public final long durationMs;

    public DrawnEvent(final int card, final Seat target, final long durationMs) {
        this.card = card;
        this.target = target;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawnEvent)) {
            return false;
        }
        final DrawnEvent o = (DrawnEvent) other;
        return this.card == o.card
                && java.util.Objects.equals(this.target, o.target)
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(card, target, durationMs);
    }

    public @Override String toString() {
        return "DrawnEvent(card=" + this.card + ", target=" + this.target + ", durationMs=" + this.durationMs + ")";
    }
}
