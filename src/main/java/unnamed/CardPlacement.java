/*
 * Pairs a card id with its on-screen rectangle, so a touch inside bounds can be mapped back to
 * that card.
 */
package unnamed;

import android.graphics.RectF;

/** Where a card of the player's own hand lies on the table; cardIndex is the card id. */
public final class CardPlacement {
    public final RectF bounds;
    public final int cardIndex;

    public CardPlacement(RectF bounds, int cardIndex) {
        this.bounds = bounds;
        this.cardIndex = cardIndex;
    }
}
