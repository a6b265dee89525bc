/*
 * Handles each text a seated client sends after the handshake. The text is parsed; an action goes
 * to the game session for this listener's seat, and a bye closes the connection. Any other kind of
 * message is ignored, and Unit is returned in every case.
 */
package unnamed;

/** Text from a seated client: its actions go to the game, a bye gives up the seat. */
public final class MessageListener implements Converter {
    public final LinkSession link;
    public final Seat seat;
    public final ClientConnection connection;

    public MessageListener(LinkSession link, Seat seat, ClientConnection connection, int kind) {
        this.link = link;
        this.seat = seat;
        this.connection = connection;
    }

    @Override
    public Object convert(Object arg) {
        EncodedMessage message;
        try {
            message = MessageCodec.parseMessage((String) arg);
        } catch (Exception e) {
            // A malformed message is dropped, as in the handshake.
            return kotlin.Unit.INSTANCE;
        }
        if (message instanceof ActionMessage) {
            GameFunctions.handleEvent(link.session, seat, ((ActionMessage) message).action);
        } else if (message instanceof ByeMessage) {
            // Closing runs the link's close listener, which gives up the seat.
            connection.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
