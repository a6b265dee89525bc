package unnamed;

// Stand-in for Play services' TaskApiCall and its builder: one API call, the features it needs and
// the listener holder it goes with.

import com.google.android.gms.common.Feature;

public final class Builder {
    public ListenerHandle listenerHolder;
    public ResultConsumer call;
    public Feature[] features;
    public int methodKey;

    /** The filled-in builder is the call. */
    public Builder build() {
        // Unlike Play services, call may be left null.
        return this;
    }
}
