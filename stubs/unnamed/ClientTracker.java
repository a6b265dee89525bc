package unnamed;

// Stand-in for the Play services record shared by the clients of one API (one per ClientKey, kept
// in instances).

import java.util.HashMap;

public final class ClientTracker {
    public static final HashMap<ClientKey, ClientTracker> instances = new HashMap<>();
}
