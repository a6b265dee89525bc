/*
 * The client's game session. After the lobby it owns the connection's listeners, stores each full
 * state the host sends, and hands that state with its event to the listener. It sends the player's
 * actions as ActionMessages. It ends once, through a host bye, a lost link or close. start, pause
 * and resume have nothing to do here.
 */
package unnamed;

/**
 * A client's view of a game hosted elsewhere: the host sends every state, this side sends the
 * player's actions. Messages arrive on the main thread.
 */
public final class ClientSession implements GamePhase, SessionEndpoint {
    public final ClientConnection connection;
    public final Seat seat;
    public final String token;
    /**
     * Null until the first state arrives from the host; getState returns it as it is.
     */
    public GameState state;
    public GameStatsTracker listener;
    public Converter callback;
    public boolean ended;

    public ClientSession(ClientConnection connection, Seat seat, String token) {
        this.connection = connection;
        this.seat = seat;
        this.token = token;
        connection.onMessage = text -> {
            receive((String) text);
            return Done.INSTANCE;
        };
        connection.onClose = () -> {
            // A dropped link ends the session with the fixed reason "connection lost".
            end("connection lost");
            return Done.INSTANCE;
        };
    }

    public void receive(String text) {
        EncodedMessage message;
        try {
            message = MessageCodec.parseMessage(text);
        } catch (Exception e) {
            // Unparseable text is skipped, and the session stays open.
            return;
        }
        if (message instanceof PlayerNameMessage) {
            PlayerNameMessage update = (PlayerNameMessage) message;
            // The state is replaced before the listener runs, so getState called inside the
            // callback already returns the new state.
            state = update.state;
            if (listener != null) {
                listener.onGameEvent(update.state, update.event);
            }
        } else if (message instanceof ByeMessage) {
            end(((ByeMessage) message).reason);
        }
    }

    public void end(String reason) {
        // A host bye and the link closing can both arrive here; ended keeps callback from being
        // told twice.
        if (ended) {
            return;
        }
        ended = true;
        if (callback != null) {
            callback.convert(new SessionEnded(reason));
        }
    }

    @Override
    public void setCallback(FunctionReference callback) {
        this.callback = callback;
    }

    @Override
    public void pause() {
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public void close() {
        // ended is set first. The close that follows runs onClose and then end, which now returns
        // early, so a leave the player chose reports no SessionEnded.
        ended = true;
        if (!connection.closed) {
            // The host is told the player left before the link goes down; a link that is already
            // closed gets no bye.
            connection.send(MessageCodec.encodeMessage(new ByeMessage("left")));
        }
        connection.close();
    }

    @Override
    public void sendMessage(GameAction data) {
        if (!connection.closed) {
            // Actions on a closed link are dropped silently.
            connection.send(MessageCodec.encodeMessage(new ActionMessage(data)));
        }
    }

    @Override
    public GameState getState() {
        return state;
    }

    @Override
    public void resume() {
    }

    @Override
    public void setListener(GameStatsTracker listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
    }
}
