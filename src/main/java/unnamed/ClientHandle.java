/*
 * Drives the client side of the lobby. It takes over the connection's listeners when built, sends
 * the hello, and dispatches parsed host messages to onPlayers, onStarted or disconnect. The owner
 * sets the three Converter fields before messages arrive. disconnect is the single exit: guarded
 * by left, it closes the link and reports once, with the host's reason or null.
 */
package unnamed;

/**
 * A client in the host's lobby: says hello, shows the lobby's names, and hands the link to a
 * ClientSession once the host starts the game. A bye from the host or a lost link ends it.
 */
public final class ClientHandle {
    public final ClientConnection connection;
    public final String hostEndpoint;
    /** The seat token from an earlier game when rejoining, else null. */
    public final String token;
    /** Set once this client is gone from the lobby, so it says bye at most once. */
    public boolean left;
    public Converter onPlayers;
    public Converter onDisconnect;
    public Converter onStarted;

    public ClientHandle(ClientConnection connection, String hostEndpoint, String token) {
        this.connection = connection;
        this.hostEndpoint = hostEndpoint;
        this.token = token;
        // These assignments replace any listeners the connection had, so every message and close
        // goes through this handle until a ClientSession takes them over.
        connection.onMessage = text -> {
            receive((String) text);
            return Done.INSTANCE;
        };
        connection.onClose = () -> {
            disconnect(null);
            return Done.INSTANCE;
        };
    }

    public void sendHello(String name) {
        if (!connection.closed) {
            // The hello carries the chosen name and the rejoin token, which is null for a fresh
            // seat.
            connection.send(MessageCodec.encodeMessage(new HelloMessage(1, name, token)));
        }
    }

    public void receive(String text) {
        EncodedMessage message;
        try {
            message = MessageCodec.parseMessage(text);
        } catch (Exception e) {
            // Text that does not parse is ignored, so one bad message does not end the lobby.
            return;
        }
        if (message instanceof LobbyMessage) {
            // A lobby message without names changes nothing.
            if (((LobbyMessage) message).names != null && onPlayers != null) {
                onPlayers.convert(((LobbyMessage) message).names);
            }
        } else if (message instanceof StartMessage) {
            StartMessage start = (StartMessage) message;
            // The ClientSession constructor installs its own listeners on the same connection, so
            // from here on messages go to the game session, not to this handle.
            ClientSession session = new ClientSession(connection, start.seat, start.token);
            if (onStarted != null) {
                onStarted.convert(session);
            }
        } else if (message instanceof ByeMessage) {
            disconnect(((ByeMessage) message).reason);
        }
    }

    /** reason is the host's, or null when the link dropped. */
    public void disconnect(String reason) {
        if (left) {
            return;
        }
        // left is set before close() on purpose. Closing runs onClose, which calls
        // disconnect(null) again; that call now returns early, so onDisconnect sees the host's
        // reason and not null.
        left = true;
        connection.close();
        if (onDisconnect != null) {
            onDisconnect.convert(reason);
        }
    }
}
