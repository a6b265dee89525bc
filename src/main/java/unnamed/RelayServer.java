/*
 * Runs the host end of the relay over one RelaySocket opened with "#host". receive sorts the
 * relay's text into control lines (#room, #open, #close) and "ID TEXT" data. It creates a
 * RelayPeer for each #open, routes data to the matching peer and drops the peer on #close. When
 * the socket itself closes, every peer is closed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The host's side of the relay: one RelaySocket that carries every remote player, each seen as a
 * RelayPeer link. statusListener gets the room code, onAccept each new link, onError error texts.
 */
public final class RelayServer {
    public final HashMap<String, RelayPeer> peers = new HashMap<>();
    public final RelaySocket socket;
    public Converter statusListener;
    public Converter onAccept;
    public Converter onError;

    public RelayServer(String url) {
        SessionChannel channel = new SessionChannel();
        // onError is read when each error arrives, so it can be set after construction.
        channel.secondary = (Converter) error -> {
            if (onError != null) {
                onError.convert(error);
            }
            return Done.INSTANCE;
        };
        socket = new RelaySocket(url, channel, "#host");
        socket.onMessage = text -> {
            receive((String) text);
            return Done.INSTANCE;
        };
        socket.onClose = () -> {
            // Loops over a copy and then clears the map, so no peer stays open after the socket
            // has closed.
            for (RelayPeer peer : new ArrayList<>(peers.values())) {
                peer.closedByRelay();
            }
            peers.clear();
            return Done.INSTANCE;
        };
    }

    public void receive(String text) {
        // "#room " and "#open " are 6 characters and "#close " is 7, so each substring is the bare
        // code or id; "#open a1" gives id "a1".
        if (text.startsWith("#room ")) {
            if (statusListener != null) {
                statusListener.convert(text.substring(6));
            }
        } else if (text.startsWith("#open ")) {
            RelayPeer peer = new RelayPeer(this, text.substring(6));
            peers.put(peer.id, peer);
            if (onAccept != null) {
                onAccept.convert(peer);
            }
        } else if (text.startsWith("#close ")) {
            RelayPeer peer = peers.remove(text.substring(7));
            if (peer != null) {
                peer.closedByRelay();
            }
        } else {
            // Anything else is "ID TEXT", split at the first space: "a1 hi there" hands "hi there"
            // to peer a1. Text with no space, a leading space or an unknown id is dropped.
            int space = text.indexOf(' ');
            RelayPeer peer = space > 0 ? peers.get(text.substring(0, space)) : null;
            if (peer != null) {
                peer.received(text.substring(space + 1));
            }
        }
    }
}
