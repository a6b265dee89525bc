package unnamed;

// Stand-in for the call that starts Nearby advertising in Play services: advertises the app's
// service id under name, with connection events going to the lifecycle holder's ClientEvent.

import com.google.android.gms.nearby.connection.AdvertisingOptions;

public final class StartAdvertisingCall implements ResultConsumer {
    public final NearbyLink link;
    public final String name;
    public final ListenerHandle lifecycle;

    /**
     * The radio here advertises on every medium alike, so it does not read the options; nothing
     * here depends on the last (int) argument either.
     */
    public StartAdvertisingCall(NearbyLink link, String name, ListenerHandle lifecycle, AdvertisingOptions options, int unused) {
        this.link = link;
        this.name = name;
        this.lifecycle = lifecycle;
    }

    @Override
    public void accept(Object client, Object callback) {
        try {
            link.startAdvertising(name, NearbyLink.SERVICE_ID, lifecycle);
            ((ResultCallback) callback).onResult(null);
        } catch (ApiException e) {
            ((ResultCallback) callback).onError(e);
        }
    }
}
