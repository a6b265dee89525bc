/*
 * Mutable map from remote endpoint id to NearbyConnection, open to callers; putting the same id
 * again replaces the earlier connection.
 */
package unnamed;

import java.util.HashMap;

/** The open Nearby connections of one side, by the other side's endpoint id. */
public final class EndpointStore {
    public final HashMap<String, NearbyConnection> entries = new HashMap<>();

    /** Nothing here depends on the int argument. */
    public EndpointStore(int unused) {
    }
}
