/*
 * Immutable value event for the deal-time swap, with equals, hashCode and toString built field by
 * field so two swaps with the same cards and duration are equal.
 */
package unnamed;

/**
 * The deal-time swap of oldCard in hand for newCard from the draw pile.
 */
public final class CheatEvent implements GameEvent {
    public final int newCard;
    public final int oldCard;
    /**
     * The duration is part of the event's identity: the same swap with another duration is a
     * different event for equals and hashCode.
     */
    public final long durationMs;

    public CheatEvent(final int newCard, final int oldCard, final long durationMs) {
        this.newCard = newCard;
        this.oldCard = oldCard;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheatEvent)) {
            return false;
        }
        final CheatEvent o = (CheatEvent) other;
        return this.newCard == o.newCard
                && this.oldCard == o.oldCard
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        // Objects.hash boxes exactly the fields equals compares, so equal events always share a
        // hash.
        return java.util.Objects.hash(newCard, oldCard, durationMs);
    }

    public @Override String toString() {
        return "CheatEvent(newCard=" + this.newCard + ", oldCard=" + this.oldCard + ", durationMs=" + this.durationMs + ")";
    }
}
