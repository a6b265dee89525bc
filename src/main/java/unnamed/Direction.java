/*
 * Play direction, carried by the engine's TurnChanged and StateChanged events.
 */
package unnamed;

/** Direction of play; NONE marks a jump, such as the first turn of a round. */
public enum Direction {
    NONE,
    CLOCKWISE,
    COUNTERCLOCKWISE
}
