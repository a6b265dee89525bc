/*
 * Maps a card, passed in as a CardFace, to the comparable field its key selects, so one selector
 * type can sort cards by colour, value or id.
 */
package unnamed;

/** Sort keys of the card catalogue: 0 colour, 1 value, 2 id. */
public final class CardSortKey implements CardSelector {
    public final int key;

    public CardSortKey(int key) {
        this.key = key;
    }

    @Override
    public Comparable<?> invoke(Object card) {
        CardFace face = (CardFace) card;
        switch (key) {
            case 0:
                return face.color;
            case 1:
                return face.value;
            // Every key other than 0 and 1 lands here, so both 2 and any out-of-range key sort by
            // id.
            default:
                return face.id;
        }
    }
}
