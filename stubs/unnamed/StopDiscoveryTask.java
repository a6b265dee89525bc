package unnamed;

// Stand-in for the Play services listener that, once discovery's listener is unregistered, stops
// discovery on the radio.
public final class StopDiscoveryTask implements SuccessListener {
    public final NearbyLink link;

    public StopDiscoveryTask(NearbyLink link) {
        this.link = link;
    }

    @Override
    public void onSuccess(Object result) {
        link.stopDiscovery();
    }
}
