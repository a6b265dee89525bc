/*
 * Two-argument callback run when a client's connection opens; it starts the client on that
 * connection and then sends the hello under the chosen name.
 */
package unnamed;

import com.pritenor.hotdeath.MultiplayerActivity;

/**
 * Runs once a client's link to the host is open (kind 0: over Nearby, with the host's endpoint;
 * kind 1: through the relay, with none): starts the client and says hello under name.
 */
public final class ConnectedCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MultiplayerActivity activity;
    public final String name;
    public final int kind;

    public ConnectedCallback(MultiplayerActivity activity, String name, int kind) {
        this.activity = activity;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection, Object endpoint) {
        // Only kind 0 passes the endpoint on, so a relay client starts with a null host endpoint.
        activity.startClient((ClientConnection) connection, kind == 0 ? (String) endpoint : null);
        // startClient has to set clientSession before this line runs, because the hello goes
        // through it.
        activity.clientSession.sendHello(name);
        return Done.INSTANCE;
    }
}
