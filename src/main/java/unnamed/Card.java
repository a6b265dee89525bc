/*
 * Pairs a deck index with its face. It overrides no equals, so two cards match only when they are
 * the same object; toString shows the face and the id.
 */
package unnamed;

/**
 * One physical card of a deck. id is its index in the deck built by CandidateStore, so an id names
 * the same face on every device that uses the same deck type. Cards compare by identity.
 */
public final class Card {
    public final int id;
    public final CardFace face;

    public Card(int id, CardFace face) {
        this.id = id;
        this.face = face;
    }

    @Override
    public String toString() {
        return face + "#" + id;
    }
}
