/*
 * Exposes only close, so its holder can end the game without knowing its kind.
 */
package unnamed;

/** The running game handed from the lobby to the game screen, which closes it when it is done. */
public interface SessionEndpoint {
    void close();
}
