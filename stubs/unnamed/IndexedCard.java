package unnamed;

// Stand-in for kotlin.collections.IndexedValue, as withIndex() yields it over the card catalogue.
public final class IndexedCard {
    public final int index;
    public final CardFace card;

    public IndexedCard(int index, CardFace card) {
        this.index = index;
        this.card = card;
    }
}
