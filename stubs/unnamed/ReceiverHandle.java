package unnamed;

// Stand-in for the Play services wrapper around an app's connection callbacks: hands each event of
// the client's connections to them.
public final class ReceiverHandle implements ClientEvent {
    public final ClientEvent callbacks;

    public ReceiverHandle(NearbyLink client, ClientEvent callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnectionInitiated(String endpointId, String endpointName) {
        callbacks.onConnectionInitiated(endpointId, endpointName);
    }

    @Override
    public void onConnected(String endpointId) {
        callbacks.onConnected(endpointId);
    }

    @Override
    public void onPayloadReceived(String endpointId, NearbyPayload payload) {
        callbacks.onPayloadReceived(endpointId, payload);
    }

    @Override
    public void onDisconnected(String endpointId) {
        callbacks.onDisconnected(endpointId);
    }
}
