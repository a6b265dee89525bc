/*
 * Lists every card face with its colour and value and derives a numeric id for each. The first 54
 * constants are the four suits' 0 to 9, draw, skip and reverse, plus WILD and WILD_DRAW_FOUR, and
 * each takes its ordinal as id. Later constants are numbered on from FIRST_SPECIAL_ID. Several
 * special faces share a colour and value with a standard face, so any lookup by colour and value
 * must also check the id.
 */
package unnamed;

/**
 * Every distinct card face. Ordinals are fixed: AppHelpers and the deal-time swap in SolitaireGame
 * pick faces by ordinal. id is below 152 exactly for the faces of a standard deck.
 */
public enum CardFace {
    // Standard faces, ids 0 to 53 (equal to the ordinal).
    RED_0(CardColor.RED, CardValue.ZERO),
    RED_1(CardColor.RED, CardValue.ONE),
    RED_2(CardColor.RED, CardValue.TWO),
    RED_3(CardColor.RED, CardValue.THREE),
    RED_4(CardColor.RED, CardValue.FOUR),
    RED_5(CardColor.RED, CardValue.FIVE),
    RED_6(CardColor.RED, CardValue.SIX),
    RED_7(CardColor.RED, CardValue.SEVEN),
    RED_8(CardColor.RED, CardValue.EIGHT),
    RED_9(CardColor.RED, CardValue.NINE),
    RED_D(CardColor.RED, CardValue.DRAW),
    RED_S(CardColor.RED, CardValue.SKIP),
    RED_R(CardColor.RED, CardValue.REVERSE),
    GREEN_0(CardColor.GREEN, CardValue.ZERO),
    GREEN_1(CardColor.GREEN, CardValue.ONE),
    GREEN_2(CardColor.GREEN, CardValue.TWO),
    GREEN_3(CardColor.GREEN, CardValue.THREE),
    GREEN_4(CardColor.GREEN, CardValue.FOUR),
    GREEN_5(CardColor.GREEN, CardValue.FIVE),
    GREEN_6(CardColor.GREEN, CardValue.SIX),
    GREEN_7(CardColor.GREEN, CardValue.SEVEN),
    GREEN_8(CardColor.GREEN, CardValue.EIGHT),
    GREEN_9(CardColor.GREEN, CardValue.NINE),
    GREEN_D(CardColor.GREEN, CardValue.DRAW),
    GREEN_S(CardColor.GREEN, CardValue.SKIP),
    GREEN_R(CardColor.GREEN, CardValue.REVERSE),
    BLUE_0(CardColor.BLUE, CardValue.ZERO),
    BLUE_1(CardColor.BLUE, CardValue.ONE),
    BLUE_2(CardColor.BLUE, CardValue.TWO),
    BLUE_3(CardColor.BLUE, CardValue.THREE),
    BLUE_4(CardColor.BLUE, CardValue.FOUR),
    BLUE_5(CardColor.BLUE, CardValue.FIVE),
    BLUE_6(CardColor.BLUE, CardValue.SIX),
    BLUE_7(CardColor.BLUE, CardValue.SEVEN),
    BLUE_8(CardColor.BLUE, CardValue.EIGHT),
    BLUE_9(CardColor.BLUE, CardValue.NINE),
    BLUE_D(CardColor.BLUE, CardValue.DRAW),
    BLUE_S(CardColor.BLUE, CardValue.SKIP),
    BLUE_R(CardColor.BLUE, CardValue.REVERSE),
    YELLOW_0(CardColor.YELLOW, CardValue.ZERO),
    YELLOW_1(CardColor.YELLOW, CardValue.ONE),
    YELLOW_2(CardColor.YELLOW, CardValue.TWO),
    YELLOW_3(CardColor.YELLOW, CardValue.THREE),
    YELLOW_4(CardColor.YELLOW, CardValue.FOUR),
    YELLOW_5(CardColor.YELLOW, CardValue.FIVE),
    YELLOW_6(CardColor.YELLOW, CardValue.SIX),
    YELLOW_7(CardColor.YELLOW, CardValue.SEVEN),
    YELLOW_8(CardColor.YELLOW, CardValue.EIGHT),
    YELLOW_9(CardColor.YELLOW, CardValue.NINE),
    YELLOW_D(CardColor.YELLOW, CardValue.DRAW),
    YELLOW_S(CardColor.YELLOW, CardValue.SKIP),
    YELLOW_R(CardColor.YELLOW, CardValue.REVERSE),
    /**
     * The four suits fill ordinals 0 to 51, so WILD is 52 and WILD_DRAW_FOUR is 53, the last id
     * equal to its ordinal.
     */
    WILD(CardColor.WILD, CardValue.WILD),
    WILD_DRAW_FOUR(CardColor.WILD, CardValue.WILD_DRAW),
    // Special faces, ids from 152 up.
    WILD_HOS(CardColor.WILD, CardValue.WILD_DRAW),
    /**
     * WILD_HOS, at ordinal 54, gets id 152, so this face is 153.
     */
    WILD_HD(CardColor.WILD, CardValue.WILD),
    WILD_MYSTERY(CardColor.WILD, CardValue.WILD_DRAW),
    WILD_DB(CardColor.WILD, CardValue.WILD_DRAW),
    /**
     * Same colour and value as RED_0; the rules tell the two apart by constant, not by value.
     */
    RED_0_HD(CardColor.RED, CardValue.ZERO),
    RED_2_GLASNOST(CardColor.RED, CardValue.TWO),
    RED_5_MAGIC(CardColor.RED, CardValue.FIVE),
    /**
     * DRAW_SPREAD, SKIP_DOUBLE and REVERSE_SKIP occur only on special faces, never on the standard
     * ones above.
     */
    RED_D_SPREADER(CardColor.RED, CardValue.DRAW_SPREAD),
    RED_S_DOUBLE(CardColor.RED, CardValue.SKIP_DOUBLE),
    RED_R_SKIP(CardColor.RED, CardValue.REVERSE_SKIP),
    GREEN_0_QUITTER(CardColor.GREEN, CardValue.ZERO),
    GREEN_3_AIDS(CardColor.GREEN, CardValue.THREE),
    GREEN_4_IRISH(CardColor.GREEN, CardValue.FOUR),
    GREEN_D_SPREADER(CardColor.GREEN, CardValue.DRAW_SPREAD),
    GREEN_S_DOUBLE(CardColor.GREEN, CardValue.SKIP_DOUBLE),
    GREEN_R_SKIP(CardColor.GREEN, CardValue.REVERSE_SKIP),
    BLUE_0_FUCKYOU(CardColor.BLUE, CardValue.ZERO),
    BLUE_2_SHIELD(CardColor.BLUE, CardValue.TWO),
    BLUE_D_SPREADER(CardColor.BLUE, CardValue.DRAW_SPREAD),
    BLUE_S_DOUBLE(CardColor.BLUE, CardValue.SKIP_DOUBLE),
    BLUE_R_SKIP(CardColor.BLUE, CardValue.REVERSE_SKIP),
    YELLOW_0_SHITTER(CardColor.YELLOW, CardValue.ZERO),
    YELLOW_1_MAD(CardColor.YELLOW, CardValue.ONE),
    YELLOW_69(CardColor.YELLOW, CardValue.SIXTY_NINE),
    YELLOW_D_SPREADER(CardColor.YELLOW, CardValue.DRAW_SPREAD),
    YELLOW_S_DOUBLE(CardColor.YELLOW, CardValue.SKIP_DOUBLE),
    YELLOW_R_SKIP(CardColor.YELLOW, CardValue.REVERSE_SKIP),
    /**
     * BACKSTAB comes as one face per suit.
     */
    RED_BACKSTAB(CardColor.RED, CardValue.BACKSTAB),
    GREEN_BACKSTAB(CardColor.GREEN, CardValue.BACKSTAB),
    BLUE_BACKSTAB(CardColor.BLUE, CardValue.BACKSTAB),
    YELLOW_BACKSTAB(CardColor.YELLOW, CardValue.BACKSTAB),
    /**
     * CLONE and CLONE_2, like SWAP and SWAP_2, share colour and value, so code that tests the
     * value treats them alike while each keeps its own id.
     */
    CLONE(CardColor.WILD, CardValue.CLONE),
    CLONE_2(CardColor.WILD, CardValue.CLONE),
    BLUE_1_PING(CardColor.BLUE, CardValue.ONE),
    SWAP(CardColor.WILD, CardValue.SWAP),
    SWAP_2(CardColor.WILD, CardValue.SWAP);

    /** First id of the special faces. */
    public static final int FIRST_SPECIAL_ID = 152;

    public final CardColor color;
    public final CardValue value;
    /**
     * Ids are unique: 0 to 53, then 152 to 187, with none in between.
     */
    public final int id;

    CardFace(CardColor color, CardValue value) {
        this.color = color;
        this.value = value;
        // FIRST_SPECIAL_ID is a constant variable, so it already holds 152 while the constants are
        // built. For example, BLUE_1_PING at ordinal 87 gets 152 + 87 - 54 = 185.
        this.id = ordinal() < 54 ? ordinal() : FIRST_SPECIAL_ID + ordinal() - 54;
    }
}
