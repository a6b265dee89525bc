/*
 * Immutable game event for one card reaching the discard pile, with the seat it came from and a
 * duration in milliseconds. Equality and hashCode use all three fields, with source compared
 * null-safely, so two events that both come from the draw pile can still be equal.
 */
package unnamed;

/**
 * A card put on the discard pile; source is null when it came from the draw pile.
 */
public final class CardPlayedEvent implements GameEvent {
    public final int card;
    public final Seat source;
    public final long durationMs;

    public CardPlayedEvent(final int card, final Seat source, final long durationMs) {
        this.card = card;
        this.source = source;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardPlayedEvent)) {
            return false;
        }
        final CardPlayedEvent o = (CardPlayedEvent) other;
        // card and durationMs are primitives compared with ==; only source can be null.
        return this.card == o.card
                && java.util.Objects.equals(this.source, o.source)
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(card, source, durationMs);
    }

    public @Override String toString() {
        return "CardPlayedEvent(card=" + this.card + ", source=" + this.source + ", durationMs=" + this.durationMs + ")";
    }
}
