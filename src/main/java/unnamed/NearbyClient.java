/*
 * Holds the joining side's Nearby connections client and its endpoint store, and turns a connect
 * request into a pending task. The lobby must set the four callback fields before calling connect.
 * connect wires a listener that passes a finished connection to onConnected and an error message
 * to onError. A failed request also reaches onError, through NearbyErrorListener.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The joining side of a Nearby lobby: a connections client, the open connections and the lobby's
 * callbacks. onEndpointFound gets (endpoint id, host name), onEndpointLost the endpoint id, onError
 * a message, onConnected (ClientConnection, endpoint id) once a connection to a host is up; all on
 * the main thread.
 */
public final class NearbyClient {
    public final String name;
    public final NearbyLink connections;
    public final EndpointStore candidates;
    public Function2 onEndpointFound;
    public Converter onEndpointLost;
    public Converter onError;
    public Function2 onConnected;

    public NearbyClient(Context activity, String name) {
        this.name = name;
        connections = MessageCodec.createClient(activity.getApplicationContext());
        candidates = new EndpointStore(22);
    }

    /** Asks the host at endpointId for a connection under this side's name. */
    public PendingTask connect(String endpointId) {
        AdvertiseCall events = new AdvertiseCall(connections, candidates,
                connection -> onConnected.invoke(connection, ((NearbyConnection) connection).endpointId),
                message -> onError.convert(message));
        ListenerHandle holder = connections.registerListener(new ReceiverHandle(connections, events),
                ClientEvent.class.getName());
        PendingTask task = connections.requestConnection(name, endpointId, holder);
        task.addListener(Threading.MAIN, new NearbyErrorListener(this));
        return task;
    }
}
