/*
 * Lists the deck types and holds the shared tables a deck is built from: the values every suit
 * has, the substitutions of standard faces by special ones, and the extra special faces. Each
 * constant's flags say which tables apply and how many copies to build. fromKey turns a stored key
 * back into a constant.
 */
package unnamed;

import java.util.List;

/**
 * The deck type of a game: how many copies of the standard deck it holds and how the special
 * faces come in. key is the name used in saved games, replays and on the wire.
 */
public enum PlayerRef {
    /** The standard deck without special faces. */
    VANILLA("vanilla", 1, false, false, false),
    /** Special faces replace standard ones, and the extra faces are added. */
    HOT_DEATH("hotdeath", 1, true, true, false),
    /** Two standard decks with the replacements and the extra faces. */
    DOUBLE_HOT_DEATH("hotdeath2", 2, true, true, false),
    /** A full standard deck with the special faces added on top. */
    HOT_DEATH_PLUS("hotdeathplus", 1, false, false, true);

    /** Values that every suit holds: zero once per copy and the others twice. */
    public static final List<CardValue> cardValues = List.of(CardValue.ZERO, CardValue.ONE,
            CardValue.TWO, CardValue.THREE, CardValue.FOUR, CardValue.FIVE, CardValue.SIX,
            CardValue.SEVEN, CardValue.EIGHT, CardValue.NINE, CardValue.DRAW, CardValue.SKIP,
            CardValue.REVERSE);

    /**
     * Each entry pairs a standard face with a special face and a count of 1. WILD and
     * WILD_DRAW_FOUR each appear twice, each time paired with a different special face.
     */
    public static final List<Substitution> substitutions = List.of(
            new Substitution(CardFace.RED_0, CardFace.RED_0_HD, 1),
            new Substitution(CardFace.RED_2, CardFace.RED_2_GLASNOST, 1),
            new Substitution(CardFace.RED_5, CardFace.RED_5_MAGIC, 1),
            new Substitution(CardFace.RED_D, CardFace.RED_D_SPREADER, 1),
            new Substitution(CardFace.RED_S, CardFace.RED_S_DOUBLE, 1),
            new Substitution(CardFace.RED_R, CardFace.RED_R_SKIP, 1),
            new Substitution(CardFace.GREEN_0, CardFace.GREEN_0_QUITTER, 1),
            new Substitution(CardFace.GREEN_3, CardFace.GREEN_3_AIDS, 1),
            new Substitution(CardFace.GREEN_4, CardFace.GREEN_4_IRISH, 1),
            new Substitution(CardFace.GREEN_D, CardFace.GREEN_D_SPREADER, 1),
            new Substitution(CardFace.GREEN_S, CardFace.GREEN_S_DOUBLE, 1),
            new Substitution(CardFace.GREEN_R, CardFace.GREEN_R_SKIP, 1),
            new Substitution(CardFace.BLUE_0, CardFace.BLUE_0_FUCKYOU, 1),
            new Substitution(CardFace.BLUE_1, CardFace.BLUE_1_PING, 1),
            new Substitution(CardFace.BLUE_2, CardFace.BLUE_2_SHIELD, 1),
            new Substitution(CardFace.BLUE_D, CardFace.BLUE_D_SPREADER, 1),
            new Substitution(CardFace.BLUE_S, CardFace.BLUE_S_DOUBLE, 1),
            new Substitution(CardFace.BLUE_R, CardFace.BLUE_R_SKIP, 1),
            new Substitution(CardFace.YELLOW_0, CardFace.YELLOW_0_SHITTER, 1),
            new Substitution(CardFace.YELLOW_1, CardFace.YELLOW_1_MAD, 1),
            new Substitution(CardFace.YELLOW_6, CardFace.YELLOW_69, 1),
            new Substitution(CardFace.YELLOW_D, CardFace.YELLOW_D_SPREADER, 1),
            new Substitution(CardFace.YELLOW_S, CardFace.YELLOW_S_DOUBLE, 1),
            new Substitution(CardFace.YELLOW_R, CardFace.YELLOW_R_SKIP, 1),
            new Substitution(CardFace.WILD, CardFace.WILD_HD, 1),
            new Substitution(CardFace.WILD, CardFace.WILD_MYSTERY, 1),
            new Substitution(CardFace.WILD_DRAW_FOUR, CardFace.WILD_HOS, 1),
            new Substitution(CardFace.WILD_DRAW_FOUR, CardFace.WILD_DB, 1));

    /**
     * Eight faces with no standard counterpart: one backstab per colour, two clone faces and two
     * swap faces.
     */
    public static final List<CardFace> extraCards = List.of(CardFace.RED_BACKSTAB,
            CardFace.GREEN_BACKSTAB, CardFace.BLUE_BACKSTAB, CardFace.YELLOW_BACKSTAB,
            CardFace.CLONE, CardFace.CLONE_2, CardFace.SWAP, CardFace.SWAP_2);

    /**
     * Stored in saved games, replays and messages, so a changed key no longer matches older data,
     * and fromKey returns null for it.
     */
    public final String key;
    /**
     * The number of standard decks to build from; only DOUBLE_HOT_DEATH uses 2.
     */
    public final int copies;
    /**
     * applySubstitutions and addExtras are set together for both Hot Death decks. HOT_DEATH_PLUS
     * sets only addSubstitutes, to match its description of special faces added on top of a full
     * standard deck.
     */
    public final boolean applySubstitutions;
    public final boolean addExtras;
    public final boolean addSubstitutes;

    PlayerRef(String key, int copies, boolean applySubstitutions, boolean addExtras,
              boolean addSubstitutes) {
        this.key = key;
        this.copies = copies;
        this.applySubstitutions = applySubstitutions;
        this.addExtras = addExtras;
        this.addSubstitutes = addSubstitutes;
    }

    /** The deck type with this key, or null for an unknown key. */
    public static PlayerRef fromKey(String key) {
        // Searches the four constants in order. Calling equals on the stored key means a null key
        // gives null instead of throwing.
        for (PlayerRef type : values()) {
            if (type.key.equals(key)) return type;
        }
        return null;
    }
}
