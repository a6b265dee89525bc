/*
 * An immutable event holding a card id and a duration in milliseconds. Equality and hashing use
 * both fields, so two flips of the same card with different durations are not equal.
 */
package unnamed;

/**
 * A card turned face up: the opening discard or a revealed hand card.
 */
public final class FlipEvent implements GameEvent {
    public final int card;
    /**
     * toLayoutChange copies this from the engine update's delay.
     */
    public final long durationMs;

    public FlipEvent(final int card, final long durationMs) {
        this.card = card;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlipEvent)) {
            return false;
        }
        final FlipEvent o = (FlipEvent) other;
        return this.card == o.card
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(card, durationMs);
    }

    public @Override String toString() {
        return "FlipEvent(card=" + this.card + ", durationMs=" + this.durationMs + ")";
    }
}
