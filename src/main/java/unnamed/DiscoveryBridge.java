/*
 * Adapter from discovery callbacks to the NearbyClient's function fields; it drops the serviceId
 * and forwards only the endpoint id, plus the name when an endpoint is found.
 */
package unnamed;

/** Passes what discovery reports to the joining side's onEndpointFound and onEndpointLost. */
public final class DiscoveryBridge implements DiscoveryEvents {
    public final NearbyClient nearby;

    public DiscoveryBridge(NearbyClient nearby) {
        this.nearby = nearby;
    }

    @Override
    public void onEndpointFound(String endpointId, String endpointName, String serviceId) {
        nearby.onEndpointFound.invoke(endpointId, endpointName);
    }

    @Override
    public void onEndpointLost(String endpointId) {
        nearby.onEndpointLost.convert(endpointId);
    }
}
