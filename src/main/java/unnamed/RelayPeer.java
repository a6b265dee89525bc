/*
 * One relay client seen as a ClientConnection. send prefixes text with the client's id and writes
 * it to the host's shared socket, while RelayServer calls received for incoming text and
 * closedByRelay when the relay drops the client.
 */
package unnamed;

/** One remote player reached through the host's relay socket. */
public final class RelayPeer extends ClientConnection {
    public final RelayServer server;
    public final String id;

    public RelayPeer(RelayServer server, String id) {
        this.server = server;
        this.id = id;
    }

    @Override
    public void send(String text) {
        if (!closed) {
            server.socket.send(id + " " + text);
        }
    }

    @Override
    public void close() {
        // Only a peer that is still open and still in the server's map sends #close, so a second
        // close, or one after the relay removed it, sends nothing; markClosed runs every time.
        if (!closed && server.peers.remove(id) != null) {
            server.socket.send("#close " + id);
        }
        markClosed();
    }

    void received(String text) {
        deliver(text);
    }

    void closedByRelay() {
        markClosed();
    }
}
