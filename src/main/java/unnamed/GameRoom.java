/*
 * accept puts each link in unverified and routes its messages through a CallbackDispatcher tagged
 * 0, while players holds the seated links. playersChanged rebuilds the name list, hands it to
 * onPlayersChanged and sends it as a LobbyMessage to every open seated link. A link's close hook
 * removes it from both collections and sends the names again only if it held a seat.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The host's lobby. The host sits SOUTH; each remote player who says hello gets the next free seat
 * in SEAT_ORDER, and seats nobody takes are played by the computer.
 */
public final class GameRoom {
    public static final List<Seat> SEAT_ORDER = List.of(Seat.WEST, Seat.NORTH, Seat.EAST);

    public final String hostName;
    /** The remote players by seat. */
    public final LinkedHashMap<Seat, SeatedPlayer> players = new LinkedHashMap<>();
    /** Links that have not said hello yet. */
    public final HashSet<ClientConnection> unverified = new HashSet<>();
    /** Gets the four names whenever they change. */
    public Converter onPlayersChanged;

    public GameRoom(String hostName) {
        this.hostName = hostName;
    }

    /** Takes a new link into the lobby; it gets a seat once it says hello. */
    public void accept(ClientConnection link) {
        unverified.add(link);
        link.onMessage = new CallbackDispatcher(this, 0, link);
        link.onClose = () -> {
            unverified.remove(link);
            if (players.values().removeIf(p -> p.connection == link)) {
                playersChanged();
            }
            return Done.INSTANCE;
        };
    }

    /** The four names in Seat order; null where the computer plays. */
    public ArrayList<String> playerNames() {
        ArrayList<String> names = new ArrayList<>(4);
        for (Seat seat : Seat.ALL) {
            SeatedPlayer player = players.get(seat);
            // SOUTH always shows hostName, even if players held an entry for SOUTH; every other
            // seat shows its player's name or null.
            names.add(seat == Seat.SOUTH ? hostName : player != null ? player.name : null);
        }
        return names;
    }

    /** Shows the new names here and sends them to every seated player. */
    public void playersChanged() {
        ArrayList<String> names = playerNames();
        if (onPlayersChanged != null) {
            onPlayersChanged.convert(names);
        }
        String text = MessageCodec.encodeMessage(new LobbyMessage(names));
        for (SeatedPlayer player : players.values()) {
            // The message is encoded once and sent to each link that is still open; closed links
            // are skipped.
            if (!player.connection.closed) {
                player.connection.send(text);
            }
        }
    }

    /**
     * Says goodbye with reason and closes the link. The room forgets the link itself, so its close
     * listener is dropped first.
     */
    public static void closeWithReason(ClientConnection link, String reason) {
        String text = MessageCodec.encodeMessage(new ByeMessage(reason));
        link.onClose = null;
        // The goodbye goes only to a link that is still open, but close runs either way.
        if (!link.closed) {
            link.send(text);
        }
        link.close();
    }
}
