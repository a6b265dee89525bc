package unnamed;

// Stand-in for the Nearby Connections client of Play services in the form MessageCodec.createClient
// builds it (GoogleApi's constructor: context, API, options, settings).

import android.content.Context;

public final class ServiceClient extends NearbyLink {
    public static final String API = "Nearby.CONNECTIONS_API";

    public final String api;
    public final Object options;
    /** Shared by the clients whose ClientKeys are equal. */
    public ClientTracker tracker;

    public ServiceClient(Context context, String api, Object options, ApiSettings settings) {
        super(context, settings);
        this.api = api;
        this.options = options;
    }
}
