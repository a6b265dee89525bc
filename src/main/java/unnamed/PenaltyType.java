/*
 * The two kinds of penalty a Penalty can hold; PenaltyState stores its kind as an int instead.
 */
package unnamed;

/** Kind of a pending penalty. */
public enum PenaltyType {
    DRAW,
    HOT_DEATH
}
