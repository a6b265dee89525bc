/*
 * Pairs a remote player's chosen name with the ClientConnection used to reach them.
 */
package unnamed;

/** A remote player with a seat in the lobby. */
public final class SeatedPlayer {
    public final String name;
    public final ClientConnection connection;

    public SeatedPlayer(String name, ClientConnection connection) {
        this.name = name;
        this.connection = connection;
    }
}
