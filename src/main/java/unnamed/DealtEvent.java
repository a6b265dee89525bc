/*
 * Immutable value event for one dealt card, with equals, hashCode and toString built field by
 * field, so equal deals compare and hash alike.
 */
package unnamed;

/**
 * A card dealt from dealer to target; card is -1 when the receiving seat may not see it.
 */
public final class DealtEvent implements GameEvent {
    /**
     * equals compares only these fields, so two hidden deals (card -1) between the same seats with
     * the same duration are equal events.
     */
    public final int card;
    public final Seat dealer;
    public final Seat target;
    public final long durationMs;

    public DealtEvent(final int card, final Seat dealer, final Seat target, final long durationMs) {
        this.card = card;
        this.dealer = dealer;
        this.target = target;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DealtEvent)) {
            return false;
        }
        final DealtEvent o = (DealtEvent) other;
        return this.card == o.card
                && java.util.Objects.equals(this.dealer, o.dealer)
                && java.util.Objects.equals(this.target, o.target)
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        // Objects.hash uses the same four fields equals compares, so equal events always share a
        // hash.
        return java.util.Objects.hash(card, dealer, target, durationMs);
    }

    public @Override String toString() {
        return "DealtEvent(card=" + this.card + ", dealer=" + this.dealer + ", target=" + this.target + ", durationMs=" + this.durationMs + ")";
    }
}
