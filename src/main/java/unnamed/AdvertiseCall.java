/*
 * Nearby connection callbacks for one side of the lobby, sharing an EndpointStore with the
 * NearbyConnection objects it creates. A connection request is accepted at once, with this object
 * as the listener for the endpoint's later events. Once connected, a NearbyConnection is stored
 * under its endpoint id and passed to onSuccess. Incoming payloads are decoded as UTF-8 text for
 * the stored connection, and a disconnect removes it and marks it closed.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The connection callbacks of one side of the lobby: accepts each connection the other side asks
 * for, keeps it in the store once it is up and hands it to onSuccess, feeds it the texts that
 * arrive and closes it when the other side goes. A failed accept goes to onError with its message.
 */
public final class AdvertiseCall implements ClientEvent {
    public final NearbyLink client;
    public final EndpointStore store;
    public final Converter onSuccess;
    public final Converter onError;

    public AdvertiseCall(NearbyLink client, EndpointStore store, Converter onSuccess, Converter onError) {
        this.client = client;
        this.store = store;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onConnectionInitiated(String endpointId, String endpointName) {
        // A failed accept is reported on the main thread, and onError gets only the exception's
        // message.
        client.acceptConnection(endpointId, this)
                .addListener(Threading.MAIN, (FailureListener) e -> onError.convert(e.getMessage()));
    }

    @Override
    public void onConnected(String endpointId) {
        NearbyConnection connection = new NearbyConnection(client, endpointId, store);
        // The connection is stored before onSuccess runs, so it can already be found by endpoint
        // id when the callback uses it.
        store.entries.put(endpointId, connection);
        onSuccess.convert(connection);
    }

    @Override
    public void onPayloadReceived(String endpointId, NearbyPayload payload) {
        NearbyConnection connection = store.entries.get(endpointId);
        // A payload from an endpoint not in the store, for example after its disconnect, is
        // dropped.
        if (connection != null) connection.deliver(new String(payload.bytes, StandardCharsets.UTF_8));
    }

    @Override
    public void onDisconnected(String endpointId) {
        NearbyConnection connection = store.entries.remove(endpointId);
        if (connection != null) connection.markClosed();
    }
}
