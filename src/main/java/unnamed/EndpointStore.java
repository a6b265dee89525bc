package unnamed;

import java.util.HashMap;

/** The open Nearby connections of one side, by the other side's endpoint id. */
public final class EndpointStore {
    public final HashMap<String, NearbyConnection> entries = new HashMap<>();

    /** The argument is the shrinker's own; it changes nothing here. */
    public EndpointStore(int unused) {
    }
}
