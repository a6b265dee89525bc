/*
 * LinkSession implements this for a local game. GameViewModel calls setListener and then start
 * once when it is built, and close when it is cleared.
 */
package unnamed;

/**
 * A running game as the game screen sees it: the local game on this device (LinkSession) or a
 * client's view of a game hosted elsewhere.
 */
public interface GamePhase {
    /** Receives SessionStatus updates, such as a player leaving; null removes it. */
    void setCallback(FunctionReference callback);

    void pause();

    /** True when no remote player takes part, so the game may pause with the screen. */
    boolean isLocal();

    void close();

    /** Sends the local player's action to the game. */
    void sendMessage(GameAction data);

    GameState getState();

    void resume();

    void setListener(GameStatsTracker listener);

    void start();
}
