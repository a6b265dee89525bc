/*
 * Value event carrying a seat, a direction and a duration in milliseconds; seat and direction are
 * compared by identity and the duration by value.
 */
package unnamed;

public final class PointerMoved implements GameEvent {
    public final Seat seat;
    public final Direction direction;
    public final long durationMs;

    public PointerMoved(final Seat seat, final Direction direction, final long durationMs) {
        this.seat = seat;
        this.direction = direction;
        this.durationMs = durationMs;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerMoved)) {
            return false;
        }
        final PointerMoved o = (PointerMoved) other;
        if (this.seat != o.seat) {
            return false;
        }
        if (this.direction != o.direction) {
            return false;
        }
        return this.durationMs == o.durationMs;
    }

    public @Override int hashCode() {
        // seat and direction must be non-null here.
        final int result = this.seat.hashCode() * 31;
        final int result2 = (this.direction.hashCode() + result) * 31;
        // The duration folds its high 32 bits onto its low 32, as Long.hashCode does, so 5000 ms
        // contributes 5000.
        return result2 + (int) (this.durationMs ^ this.durationMs >>> 32);
    }

    public @Override String toString() {
        return "PointerMoved(seat=" + this.seat + ", direction=" + this.direction + ", durationMs=" + this.durationMs + ")";
    }
}
