package unnamed;

// Stand-in for kotlin.collections.IndexedValue, as withIndex() yields it over the card catalogue.
public final class IndexedCard {
    public final CardFace card;

    /** Nothing here reads the index. */
    public IndexedCard(int index, CardFace card) {
        this.card = card;
    }
}
