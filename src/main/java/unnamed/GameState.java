/*
 * An immutable per-seat snapshot filled by GameFunctions.snapshotState and compared by value:
 * equals and hashCode cover all 27 fields. handOf looks up one player's entry by seat. copy builds
 * a variant that replaces players, clock or clockMs and shares every other field, list objects
 * included, with the source.
 */
package unnamed;

/**
 * What one seat sees of the table. The constructor order is the order MessageCodec reads and
 * writes; copy() numbers the fields in this order, from 0 for me to 26 for delay.
 *
 * forfeit is true while the round is fast-forwarded, waiting while play waits for the next round,
 * clock is the seat whose turn is timed and clockMs its remaining time; delay is the time the last
 * message stays up.
 */
public final class GameState {
    /**
     * The viewing seat, as passed to snapshotState.
     */
    public final Seat me;
    public final PlayerRef deck;
    public final java.util.List<String> names;
    /**
     * One entry per engine player; another seat's held cards are -1 unless this seat may see them.
     */
    public final java.util.List<PlayerState2> players;
    /**
     * Only the size of the draw pile, never its cards.
     */
    public final int drawCount;
    /**
     * Card ids of the engine's discard history.
     */
    public final java.util.List<Integer> discard;
    /**
     * Null when the engine has no current player.
     */
    public final Seat current;
    public final CardColor color;
    /**
     * -1 when the engine's lastCard is null.
     */
    public final int lastPlayed;
    public final boolean roundComplete;
    /**
     * snapshotState fills this from the engine's dealing flag.
     */
    public final boolean waiting;
    public final boolean over;
    public final Seat winner;
    /**
     * snapshotState fills this from the engine's eventsMuted flag.
     */
    public final boolean forfeit;
    /**
     * snapshotState sets this when the game is running and this seat is human.
     */
    public final boolean showNext;
    public final boolean showForfeit;
    /**
     * snapshotState fills this with whether it is this seat's turn and its turnAnswer is non-null.
     */
    public final boolean menu;
    /**
     * True only when menu is true, this player has not drawn and no penalty is active.
     */
    public final boolean canDraw;
    public final boolean canPass;
    /**
     * Empty whenever menu is false.
     */
    public final java.util.List<Integer> legal;
    public final Seat clock;
    /**
     * Never negative, and 0 when clock is null.
     */
    public final long clockMs;
    public final Prompt prompt;
    /**
     * Null unless the engine's stack is active; the original card id is -1 when there is none.
     */
    public final Penalty penalty;
    public final Direction indicatorDirection;
    public final CardColor indicatorColor;
    public final long delay;

    public GameState(final Seat me, final PlayerRef deck, final java.util.List<String> names, final java.util.List<PlayerState2> players, final int drawCount, final java.util.List<Integer> discard, final Seat current, final CardColor color, final int lastPlayed, final boolean roundComplete, final boolean waiting, final boolean over, final Seat winner, final boolean forfeit, final boolean showNext, final boolean showForfeit, final boolean menu, final boolean canDraw, final boolean canPass, final java.util.List<Integer> legal, final Seat clock, final long clockMs, final Prompt prompt, final Penalty penalty, final Direction indicatorDirection, final CardColor indicatorColor, final long delay) {
        this.me = me;
        this.deck = deck;
        this.names = names;
        this.players = players;
        this.drawCount = drawCount;
        this.discard = discard;
        this.current = current;
        this.color = color;
        this.lastPlayed = lastPlayed;
        this.roundComplete = roundComplete;
        this.waiting = waiting;
        this.over = over;
        this.winner = winner;
        this.forfeit = forfeit;
        this.showNext = showNext;
        this.showForfeit = showForfeit;
        this.menu = menu;
        this.canDraw = canDraw;
        this.canPass = canPass;
        this.legal = legal;
        this.clock = clock;
        this.clockMs = clockMs;
        this.prompt = prompt;
        this.penalty = penalty;
        this.indicatorDirection = indicatorDirection;
        this.indicatorColor = indicatorColor;
        this.delay = delay;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameState)) {
            return false;
        }
        final GameState o = (GameState) other;
        // Object fields go through Objects.equals, so two nulls match and lists compare element by
        // element.
        return java.util.Objects.equals(this.me, o.me)
                && java.util.Objects.equals(this.deck, o.deck)
                && java.util.Objects.equals(this.names, o.names)
                && java.util.Objects.equals(this.players, o.players)
                && this.drawCount == o.drawCount
                && java.util.Objects.equals(this.discard, o.discard)
                && java.util.Objects.equals(this.current, o.current)
                && java.util.Objects.equals(this.color, o.color)
                && this.lastPlayed == o.lastPlayed
                && this.roundComplete == o.roundComplete
                && this.waiting == o.waiting
                && this.over == o.over
                && java.util.Objects.equals(this.winner, o.winner)
                && this.forfeit == o.forfeit
                && this.showNext == o.showNext
                && this.showForfeit == o.showForfeit
                && this.menu == o.menu
                && this.canDraw == o.canDraw
                && this.canPass == o.canPass
                && java.util.Objects.equals(this.legal, o.legal)
                && java.util.Objects.equals(this.clock, o.clock)
                && this.clockMs == o.clockMs
                && java.util.Objects.equals(this.prompt, o.prompt)
                && java.util.Objects.equals(this.penalty, o.penalty)
                && java.util.Objects.equals(this.indicatorDirection, o.indicatorDirection)
                && java.util.Objects.equals(this.indicatorColor, o.indicatorColor)
                && this.delay == o.delay;
    }

    public @Override int hashCode() {
        // Boxes all 27 fields into a new array on every call.
        return java.util.Objects.hash(me, deck, names, players, drawCount, discard, current, color, lastPlayed, roundComplete, waiting, over, winner, forfeit, showNext, showForfeit, menu, canDraw, canPass, legal, clock, clockMs, prompt, penalty, indicatorDirection, indicatorColor, delay);
    }

    public @Override String toString() {
        return "GameState(me=" + this.me + ", deck=" + this.deck + ", names=" + this.names + ", players=" + this.players + ", drawCount=" + this.drawCount + ", discard=" + this.discard + ", current=" + this.current + ", color=" + this.color + ", lastPlayed=" + this.lastPlayed + ", roundComplete=" + this.roundComplete + ", waiting=" + this.waiting + ", over=" + this.over + ", winner=" + this.winner + ", forfeit=" + this.forfeit + ", showNext=" + this.showNext + ", showForfeit=" + this.showForfeit + ", menu=" + this.menu + ", canDraw=" + this.canDraw + ", canPass=" + this.canPass + ", legal=" + this.legal + ", clock=" + this.clock + ", clockMs=" + this.clockMs + ", prompt=" + this.prompt + ", penalty=" + this.penalty + ", indicatorDirection=" + this.indicatorDirection + ", indicatorColor=" + this.indicatorColor + ", delay=" + this.delay + ")";
    }

    /** The player at this seat. */
    public PlayerState2 handOf(final Seat seat) {
        // A linear scan. If no entry has this seat, it throws NoSuchElementException naming the
        // seat.
        for (PlayerState2 player : this.players) {
            if (player.seat == seat) return player;
        }
        throw new java.util.NoSuchElementException(String.valueOf(seat));
    }

    /**
     * A copy where each field whose bit is clear in keep takes a new value: bit 3 takes players
     * from value, bit 20 takes clock from value and bit 21 takes clockMs. Every other field, and
     * each of these whose bit is set, keeps this state's value.
     */
    @SuppressWarnings("unchecked")
    public static GameState copy(final GameState state, final Object value, final long clockMs,
                                 final int keep) {
        // One value serves both replaceable fields and is cast unchecked. With bit 3 clear it must
        // be a List, and with bit 20 clear a Seat, so replacing only the clock needs bit 3 set.
        // For example, keep = 8 with a Seat and a new clockMs replaces clock and clockMs and keeps
        // players, while keep = 0 with a Seat throws ClassCastException on the List cast. A null
        // value passes both casts.
        return new GameState(state.me, state.deck, state.names,
                (keep & (1 << 3)) == 0 ? (java.util.List<PlayerState2>) value : state.players,
                state.drawCount, state.discard, state.current, state.color, state.lastPlayed,
                state.roundComplete, state.waiting, state.over, state.winner, state.forfeit,
                state.showNext, state.showForfeit, state.menu, state.canDraw, state.canPass,
                state.legal, (keep & (1 << 20)) == 0 ? (Seat) value : state.clock,
                (keep & (1 << 21)) == 0 ? clockMs : state.clockMs, state.prompt, state.penalty,
                state.indicatorDirection, state.indicatorColor, state.delay);
    }
}
