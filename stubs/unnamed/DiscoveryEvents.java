package unnamed;

// Stand-in for Nearby Connections' EndpointDiscoveryCallback.
public interface DiscoveryEvents {
    /**
     * Nearby's onEndpointFound takes a DiscoveredEndpointInfo here, not the name and service id as
     * strings.
     */
    void onEndpointFound(String endpointId, String endpointName, String serviceId);

    void onEndpointLost(String endpointId);
}
