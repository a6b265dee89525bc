package unnamed;

// Stand-in for the register call of Nearby discovery in Play services: starts discovering the app's
// service id, reporting to the holder's DiscoveryEvents, and completes the registration's task.

import com.google.android.gms.nearby.connection.DiscoveryOptions;

public final class DiscoveryCall implements ResultConsumer {
    public final NearbyLink link;
    public final ListenerHandle holder;

    /**
     * The radio here discovers on every medium alike, so it does not read the options; nothing
     * here depends on the last (int) argument either.
     */
    public DiscoveryCall(NearbyLink link, ListenerHandle holder, DiscoveryOptions options, int unused) {
        this.link = link;
        this.holder = holder;
    }

    @Override
    public void accept(Object client, Object callback) {
        try {
            link.startDiscovery(NearbyLink.SERVICE_ID, holder);
            ((ResultCallback) callback).onResult(null);
        } catch (ApiException e) {
            ((ResultCallback) callback).onError(e);
        }
    }
}
