/*
 * Immutable value for a penalty waiting to be applied in a live game, with seats held as Seat
 * objects rather than the numbers PenaltyState uses. Equality covers all five fields, so two
 * penalties of the same type and count against the same victim still differ when the card id or
 * the generator differs.
 */
package unnamed;

/**
 * A pending penalty: count cards of type, started by the card with id original, aimed at victim by generator.
 */
public final class Penalty {
    public final PenaltyType type;
    public final int count;
    public final int original;
    public final Seat victim;
    public final Seat generator;

    public Penalty(final PenaltyType type, final int count, final int original, final Seat victim, final Seat generator) {
        this.type = type;
        this.count = count;
        this.original = original;
        this.victim = victim;
        this.generator = generator;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Penalty)) {
            return false;
        }
        final Penalty o = (Penalty) other;
        // type, victim and generator go through Objects.equals, so they may be null on both sides.
        return java.util.Objects.equals(this.type, o.type)
                && this.count == o.count
                && this.original == o.original
                && java.util.Objects.equals(this.victim, o.victim)
                && java.util.Objects.equals(this.generator, o.generator);
    }

    public @Override int hashCode() {
        return java.util.Objects.hash(type, count, original, victim, generator);
    }

    public @Override String toString() {
        return "Penalty(type=" + this.type + ", count=" + this.count + ", original=" + this.original + ", victim=" + this.victim + ", generator=" + this.generator + ")";
    }
}
