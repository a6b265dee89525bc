/*
 * Value event for a change of the direction and colour indicator, with how long it lasts in
 * milliseconds. Equality and hashing use all three fields, so two events with the same direction
 * and colour but different durations are not equal.
 */
package unnamed;

/**
 * The direction and colour indicator changed; color is null when none is shown.
 */
public final class IndicatorEvent implements GameEvent {
    public final Direction direction;
    public final CardColor color;
    public final long durationMs;

    public IndicatorEvent(final Direction direction, final CardColor color, final long durationMs) {
        this.direction = direction;
        this.color = color;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndicatorEvent)) {
            return false;
        }
        final IndicatorEvent o = (IndicatorEvent) other;
        // Objects.equals handles the null colour of an indicator that shows none.
        return java.util.Objects.equals(this.direction, o.direction)
                && java.util.Objects.equals(this.color, o.color)
                && this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(direction, color, durationMs);
    }

    public @Override String toString() {
        return "IndicatorEvent(direction=" + this.direction + ", color=" + this.color + ", durationMs=" + this.durationMs + ")";
    }
}
