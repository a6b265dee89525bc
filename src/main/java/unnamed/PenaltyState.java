/*
 * Number-only form of a pending penalty as written into a saved game, with hasHotDeath and a
 * second victim that Penalty does not carry. Seats are numbers with 0 for none, and cards are ids
 * with -1 for none. A state with no one involved therefore has generatingPlayer, victim and
 * secondaryVictim at 0 and origCard at -1. type is an int here, not a PenaltyType.
 */
package unnamed;

/**
 * The pending penalty of a saved game; seats are seat numbers (0 for none) and cards are card ids (-1 for none).
 */
public final class PenaltyState {
    public final int type;
    public final int numCards;
    public final boolean hasHotDeath;
    public final int generatingPlayer;
    public final int victim;
    public final int secondaryVictim;
    public final int origCard;

    public PenaltyState(final int type, final int numCards, final boolean hasHotDeath, final int generatingPlayer, final int victim, final int secondaryVictim, final int origCard) {
        this.type = type;
        this.numCards = numCards;
        this.hasHotDeath = hasHotDeath;
        this.generatingPlayer = generatingPlayer;
        this.victim = victim;
        this.secondaryVictim = secondaryVictim;
        this.origCard = origCard;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PenaltyState)) {
            return false;
        }
        final PenaltyState o = (PenaltyState) other;
        // All seven fields are primitives, so equality is a plain field-by-field comparison with
        // no null case.
        return this.type == o.type
                && this.numCards == o.numCards
                && this.hasHotDeath == o.hasHotDeath
                && this.generatingPlayer == o.generatingPlayer
                && this.victim == o.victim
                && this.secondaryVictim == o.secondaryVictim
                && this.origCard == o.origCard;
    }

    public @Override int hashCode() {
        // Objects.hash boxes the primitives and uses the same seven fields as equals, so equal
        // states hash alike.
        return java.util.Objects.hash(type, numCards, hasHotDeath, generatingPlayer, victim, secondaryVictim, origCard);
    }

    public @Override String toString() {
        return "PenaltyState(type=" + this.type + ", numCards=" + this.numCards + ", hasHotDeath=" + this.hasHotDeath + ", generatingPlayer=" + this.generatingPlayer + ", victim=" + this.victim + ", secondaryVictim=" + this.secondaryVictim + ", origCard=" + this.origCard + ")";
    }
}
