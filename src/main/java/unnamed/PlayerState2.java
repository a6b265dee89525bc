/*
 * Value for one player's row in a seat's view of the game: the seat, flags, scores and two lists
 * of card ids. Equality covers all eight fields, including list contents in order. So two views
 * differ whenever a card shows as -1 in one and as a real id in the other.
 */
package unnamed;

/**
 * One player as a seat sees it: scores, the cards on the table in front of the player and the cards held; held ids are -1 where the seat may not see them.
 */
public final class PlayerState2 {
    public final Seat seat;
    public final boolean active;
    public final boolean human;
    public final int total;
    public final int last;
    public final int virus;
    public final java.util.List<Integer> table;
    /**
     * Hidden cards stay in held as -1, so its size still gives the hand size; for example, three
     * unseen cards are [-1, -1, -1].
     */
    public final java.util.List<Integer> held;

    public PlayerState2(final Seat seat, final boolean active, final boolean human, final int total, final int last, final int virus, final java.util.List<Integer> table, final java.util.List<Integer> held) {
        this.seat = seat;
        this.active = active;
        this.human = human;
        this.total = total;
        this.last = last;
        this.virus = virus;
        this.table = table;
        this.held = held;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState2)) {
            return false;
        }
        final PlayerState2 o = (PlayerState2) other;
        return java.util.Objects.equals(this.seat, o.seat)
                && this.active == o.active
                && this.human == o.human
                && this.total == o.total
                && this.last == o.last
                && this.virus == o.virus
                && java.util.Objects.equals(this.table, o.table)
                && java.util.Objects.equals(this.held, o.held);
    }

    public @Override int hashCode() {
        // Objects.hash reads the lists by content, which keeps the hash consistent with equals.
        return java.util.Objects.hash(seat, active, human, total, last, virus, table, held);
    }

    public @Override String toString() {
        return "PlayerState2(seat=" + this.seat + ", active=" + this.active + ", human=" + this.human + ", total=" + this.total + ", last=" + this.last + ", virus=" + this.virus + ", table=" + this.table + ", held=" + this.held + ")";
    }
}
