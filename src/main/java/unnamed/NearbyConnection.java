/*
 * Implements ClientConnection over a NearbyLink for one endpoint and shares the EndpointStore with
 * this side's other connections. Both send and close do nothing once the connection is closed.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A link to one endpoint over Nearby Connections: each text goes as one bytes payload. Received
 * payloads and the other side's disconnect come in through the AdvertiseCall of this side.
 */
public final class NearbyConnection extends ClientConnection {
    public final NearbyLink client;
    public final String endpointId;
    public final EndpointStore store;

    public NearbyConnection(NearbyLink client, String endpointId, EndpointStore store) {
        this.client = client;
        this.endpointId = endpointId;
        this.store = store;
    }

    @Override
    public void send(String text) {
        if (closed) return;
        // Each payload gets a fresh id from the low 64 bits of a random UUID, and the text travels
        // as its UTF-8 bytes.
        client.sendPayload(endpointId, new NearbyPayload(UUID.randomUUID().getLeastSignificantBits(), 1,
                text.getBytes(StandardCharsets.UTF_8), null, null));
    }

    @Override
    public void close() {
        if (closed) return;
        // The endpoint leaves the store before the link is told to disconnect, and markClosed
        // comes last, so a second close does nothing.
        store.entries.remove(endpointId);
        client.disconnectFromEndpoint(endpointId);
        markClosed();
    }
}
