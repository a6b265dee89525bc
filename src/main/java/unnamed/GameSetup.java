/*
 * An ActionHandler whose invoke tears down hosting. It unregisters the advertising listener, stops
 * the link and clears the advertiser's stored entries, then empties the relay's peers and closes
 * its web socket with normal-closure code 1000.
 */
package unnamed;

/**
 * Runs when a hosted game ends: stops advertising over Nearby and closes the relay socket, where
 * the game used them (either may be null).
 */
public final class GameSetup implements ActionHandler {
    public final AdvertiseRequest advertiser;
    public final int kind;
    public final RelayServer relayServer;

    public GameSetup(AdvertiseRequest advertiser, int kind, RelayServer relayServer) {
        this.advertiser = advertiser;
        this.kind = kind;
        this.relayServer = relayServer;
    }

    @Override
    public Object invoke() {
        if (advertiser != null) {
            // As MultiplayerActivity.leaveSession stops advertising.
            NearbyLink link = advertiser.client;
            link.listeners.unregister(link, "advertising");
            link.stopAll();
            advertiser.store.entries.clear();
        }
        if (relayServer != null) {
            relayServer.peers.clear();
            // The socket is marked as closing before the close call is made.
            relayServer.socket.closing = true;
            relayServer.socket.webSocket.close(1000, "bye");
        }
        return Done.INSTANCE;
    }
}
