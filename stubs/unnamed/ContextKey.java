package unnamed;

// Stand-in for the Play services feature list that Nearby Connections calls need from the service.

import com.google.android.gms.common.Feature;

public final class ContextKey {
    public static final Feature[] FEATURES = {new Feature("nearby_connections", -1, 1L)};
}
