/*
 * Immutable record of one game state: deck type, draw and discard piles, current color and
 * direction, counters, card and player indices, the players and the penalty state. equals and
 * hashCode cover all fourteen fields, with deckType compared by identity and the lists and penalty
 * by their own equals.
 */
package unnamed;

import java.util.List;

public final class GameSnapshot {
    public final PlayerRef deckType;
    public final List drawPile;
    public final List discardPile;
    public final int currColor;
    public final int direction;
    public final int cardsPlayed;
    public final boolean roundComplete;
    public final int currCard;
    public final int prevCard;
    public final int currPlayer;
    public final int dealer;
    public final int nextPlayerPreset;
    public final List players;
    public final PenaltyState penalty;

    /**
     * The lists are stored as passed, so changes made to them later show through this snapshot and
     * alter its equality and hash.
     */
    public GameSnapshot(final PlayerRef deckType, final List drawPile, final List discardPile, final int currColor, final int direction, final int cardsPlayed, final boolean roundComplete, final int currCard, final int prevCard,
            final int currPlayer, final int dealer, final int nextPlayerPreset, final List players, final PenaltyState penalty) {
        this.deckType = deckType;
        this.drawPile = drawPile;
        this.discardPile = discardPile;
        this.currColor = currColor;
        this.direction = direction;
        this.cardsPlayed = cardsPlayed;
        this.roundComplete = roundComplete;
        this.currCard = currCard;
        this.prevCard = prevCard;
        this.currPlayer = currPlayer;
        this.dealer = dealer;
        this.nextPlayerPreset = nextPlayerPreset;
        this.players = players;
        this.penalty = penalty;
    }

    public @Override boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameSnapshot)) {
            return false;
        }
        final GameSnapshot o = (GameSnapshot) other;
        // deckType uses ==, so only the same instance matches.
        if (this.deckType != o.deckType) {
            return false;
        }
        // The piles must hold equal elements in the same order to match.
        if (!this.drawPile.equals(o.drawPile)) {
            return false;
        }
        if (!this.discardPile.equals(o.discardPile)) {
            return false;
        }
        if (this.currColor != o.currColor) {
            return false;
        }
        if (this.direction != o.direction) {
            return false;
        }
        if (this.cardsPlayed != o.cardsPlayed) {
            return false;
        }
        if (this.roundComplete != o.roundComplete) {
            return false;
        }
        if (this.currCard != o.currCard) {
            return false;
        }
        if (this.prevCard != o.prevCard) {
            return false;
        }
        if (this.currPlayer != o.currPlayer) {
            return false;
        }
        if (this.dealer != o.dealer) {
            return false;
        }
        if (this.nextPlayerPreset != o.nextPlayerPreset) {
            return false;
        }
        if (!this.players.equals(o.players)) {
            return false;
        }
        // This side's lists and penalty must be non-null, since their equals is called on them.
        return this.penalty.equals(o.penalty);
    }

    public @Override int hashCode() {
        // hashCode folds every field in the same order as equals, multiplying the running value by
        // 31 at each step; deckType and every list must be non-null.
        final int result = this.deckType.hashCode();
        final int result2 = this.drawPile.hashCode() + result * 31;
        final int result3 = this.discardPile.hashCode() + result2 * 31;
        final int result4 = this.currColor + result3 * 31;
        final int result5 = this.direction + result4 * 31;
        final int result6 = this.cardsPlayed + result5 * 31;
        // true adds 1231 and false adds 1237, the values Boolean.hashCode uses.
        final int result7 = (this.roundComplete ? 1231 : 1237) + result6 * 31;
        final int result8 = this.currCard + result7 * 31;
        final int result9 = this.prevCard + result8 * 31;
        final int result10 = this.currPlayer + result9 * 31;
        final int result11 = this.dealer + result10 * 31;
        final int result12 = this.nextPlayerPreset + result11 * 31;
        // players then penalty close the chain: with players hashing to p and a running value r,
        // the result is the penalty hash + (p + r × 31) × 31.
        return this.penalty.hashCode() + (this.players.hashCode() + result12 * 31) * 31;
    }

    public @Override String toString() {
        // Lists print through their own toString, so large piles give long strings.
        return "GameSnapshot(deckType=" + this.deckType + ", drawPile=" + this.drawPile + ", discardPile=" + this.discardPile + ", currColor=" + this.currColor + ", direction=" + this.direction + ", cardsPlayed=" + this.cardsPlayed + ", roundComplete=" + this.roundComplete + ", currCard=" + this.currCard + ", prevCard=" + this.prevCard + ", currPlayer=" + this.currPlayer + ", dealer=" + this.dealer + ", nextPlayerPreset=" + this.nextPlayerPreset + ", players=" + this.players + ", penalty=" + this.penalty + ")";
    }
}
