package unnamed;

// Stand-in for com.google.android.gms.nearby.connection.ConnectionsClient, for the members called
// on it.
public interface ConnectionsClient {
    void disconnectFromEndpoint(String endpointId);
}
