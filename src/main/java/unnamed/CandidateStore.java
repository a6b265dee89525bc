/*
 * Builds the fixed deck for one deck type and looks cards up by id. faces() lists every face in a
 * set order, and the constructor numbers the cards by position, so an id equals its index and find
 * is only a range check. The deck list is unmodifiable, so ids stay stable for the life of the
 * store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The deck of one deck type. Card ids are positions in deck, so the same type always gives the
 * same id for the same face. A null type gives an empty deck.
 */
public final class CandidateStore {
    public final PlayerRef mode;
    public final List<Card> deck;

    public CandidateStore(PlayerRef mode) {
        this.mode = mode;
        List<CardFace> faces = mode == null ? Collections.emptyList() : faces(mode);
        ArrayList<Card> cards = new ArrayList<>(faces.size());
        // cards.size() before each add is the next index, so ids run 0, 1, 2 and on in deck order.
        for (CardFace face : faces) cards.add(new Card(cards.size(), face));
        this.deck = Collections.unmodifiableList(cards);
    }

    /** The card with this id, or null when the deck has no such card. */
    public Card find(int id) {
        // A negative or too-large id gives null instead of throwing.
        return id >= 0 && id < deck.size() ? deck.get(id) : null;
    }

    /** The faces of a deck of this type, in deck order. */
    static List<CardFace> faces(PlayerRef type) {
        ArrayList<CardFace> faces = new ArrayList<>();
        for (CardColor color : CardColor.COLORS) {
            for (CardValue value : PlayerRef.cardValues) {
                // A zero appears copies times per colour and every other value twice that; with
                // copies 1 that is one zero and two of each other value.
                int count = value == CardValue.ZERO ? type.copies : type.copies * 2;
                CardFace face = standardFace(color, value);
                for (int n = 0; n < count; n++) faces.add(face);
            }
        }
        // Four WILD and then four WILD_DRAW_FOUR per copy follow the four suits.
        for (int n = 0; n < type.copies * 4; n++) faces.add(CardFace.WILD);
        for (int n = 0; n < type.copies * 4; n++) faces.add(CardFace.WILD_DRAW_FOUR);
        if (type.applySubstitutions) {
            for (Substitution substitution : PlayerRef.substitutions) {
                int limit = Math.min(substitution.count, type.copies);
                int replaced = 0;
                // Replacement walks backwards from the end and changes at most min(count, copies)
                // matches. With count 2 and copies 1, only the last matching face is replaced.
                for (int i = faces.size() - 1; i >= 0 && replaced < limit; i--) {
                    if (faces.get(i) == substitution.original) {
                        faces.set(i, substitution.replacement);
                        replaced++;
                    }
                }
            }
            if (type.addExtras) faces.addAll(PlayerRef.extraCards);
        } else if (type.addSubstitutes) {
            for (Substitution substitution : PlayerRef.substitutions) {
                for (int n = 0; n < substitution.count; n++) faces.add(substitution.replacement);
            }
        }
        return faces;
    }

    /** The face of a standard deck with this color and value. */
    static CardFace standardFace(CardColor color, CardValue value) {
        for (CardFace face : CardFace.values()) {
            // The id check skips special faces that share a colour and value with a standard one,
            // such as RED_0_HD for a red zero.
            if (face.color == color && face.value == value && face.id < CardFace.FIRST_SPECIAL_ID) {
                return face;
            }
        }
        // Thrown only when no standard face has this pair, as for a value that exists only on
        // special faces.
        throw new IllegalArgumentException(color + " " + value);
    }
}
