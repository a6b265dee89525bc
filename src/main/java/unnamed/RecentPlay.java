/*
 * An immutable pair of card id and seat; ScoreBoard keeps a deque of these as the recent plays.
 */
package unnamed;

/** One card put on the discard pile, and by whom (null: from the draw pile). */
public final class RecentPlay {
    public final int card;
    public final Seat seat;

    public RecentPlay(int card, Seat seat) {
        this.card = card;
        this.seat = seat;
    }
}
