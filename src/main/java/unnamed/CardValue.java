/*
 * Lists card values with their face number, or null for action cards; the is...Type checks group
 * the action values into draw, skip and reverse families.
 */
package unnamed;

/**
 * What a card does or counts, apart from its color. number is the face number of number cards and
 * null for action cards.
 */
public enum CardValue {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    DRAW(null),
    DRAW_SPREAD(null),
    SKIP(null),
    SKIP_DOUBLE(null),
    REVERSE(null),
    REVERSE_SKIP(null),
    BACKSTAB(null),
    SWAP(null),
    WILD(null),
    WILD_DRAW(null),
    CLONE(null),
    /**
     * SIXTY_NINE is the one value outside 0..9 that carries a number, so Hand2.pointsOf counts it
     * as 69 points.
     */
    SIXTY_NINE(69);

    public final Integer number;

    CardValue(Integer number) {
        this.number = number;
    }

    /**
     * WILD_DRAW counts as a draw type here although it is also a wild value.
     */
    public boolean isDrawType() {
        return this == DRAW || this == DRAW_SPREAD || this == WILD_DRAW;
    }

    public boolean isSkipType() {
        return this == SKIP || this == SKIP_DOUBLE;
    }

    public boolean isReverseType() {
        return this == REVERSE || this == REVERSE_SKIP;
    }
}
