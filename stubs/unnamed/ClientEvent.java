package unnamed;

// Stand-in for the connection callbacks of Nearby Connections (ConnectionLifecycleCallback and,
// once a connection is accepted, PayloadCallback): what happens on one connection, by the other
// side's endpoint id.
public interface ClientEvent {
    /** The other side asked for a connection; both sides must accept it. */
    void onConnectionInitiated(String endpointId, String endpointName);

    /** Both sides accepted: the connection is up. */
    void onConnected(String endpointId);

    void onPayloadReceived(String endpointId, NearbyPayload payload);

    /** The other side closed the connection or went away. */
    void onDisconnected(String endpointId);
}
