/*
 * The card colours; COLORS is an immutable list holding the four suits in a fixed order.
 */
package unnamed;

import java.util.List;

public enum CardColor {
    RED,
    GREEN,
    BLUE,
    YELLOW,
    WILD;

    /** The four suits, without WILD. */
    public static final List<CardColor> COLORS = List.of(RED, GREEN, BLUE, YELLOW);
}
