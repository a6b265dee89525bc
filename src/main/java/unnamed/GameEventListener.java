/*
 * A single-method listener, so a lambda or method reference can implement it.
 */
package unnamed;

/** Receives every new table state of the game, with the event that led to it (or null). */
public interface GameEventListener {
    void onGameEvent(GameState state, GameEvent event);
}
