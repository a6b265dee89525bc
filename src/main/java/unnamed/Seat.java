/*
 * Names the four table positions; ALL lists them in declaration order (south, west, north, east),
 * matching number 1 to 4.
 */
package unnamed;

import java.util.List;

/**
 * The four places at the table, in clockwise order. number runs from 1 to 4 in that same order.
 */
public enum Seat {
    SOUTH(1),
    WEST(2),
    NORTH(3),
    EAST(4);

    /**
     * List.of makes this list unmodifiable.
     */
    public static final List<Seat> ALL = List.of(values());

    public final int number;

    Seat(int number) {
        this.number = number;
    }
}
