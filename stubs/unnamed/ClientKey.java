package unnamed;

// Stand-in for Play services' ApiKey: clients of the same API with equal options have equal keys.

import java.util.Objects;

public final class ClientKey {
    public final String api;
    public final Object options;

    public ClientKey(ServiceClient client) {
        this.api = client.api;
        this.options = client.options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClientKey)) return false;
        ClientKey key = (ClientKey) other;
        return api.equals(key.api) && Objects.equals(options, key.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(api, options);
    }
}
