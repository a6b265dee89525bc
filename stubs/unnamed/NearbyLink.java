package unnamed;

// Stand-in for the Nearby Connections client of Play services (ConnectionsClient) over an
// in-process radio. Each client is one device with its own endpoint id. Advertising enters the
// device in a process-wide table; discovery reports the table's entries with the same service id,
// and later losses; a connection links two clients of this process directly. Events reach listeners
// through their holders, payloads through the receiver given when accepting, both on the main
// looper.

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class NearbyLink implements ConnectionsClient {
    public static final String SERVICE_ID = "com.pritenor.hotdeath.mp1";
    public static final int STATUS_ALREADY_ADVERTISING = 8001;
    public static final int STATUS_ALREADY_DISCOVERING = 8002;
    public static final int STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003;
    public static final int STATUS_ENDPOINT_UNKNOWN = 8011;

    /** Guards the radio: the two tables and every client's state. */
    private static final Object AIR = new Object();
    private static final LinkedHashMap<String, NearbyLink> ADVERTISING = new LinkedHashMap<>();
    private static final ArrayList<NearbyLink> DISCOVERING = new ArrayList<>();
    private static int endpointCount;

    public final ApiSettings settings;
    public final ListenerRegistry listeners = new ListenerRegistry();
    /** How other devices see this one. */
    public final String endpointId;
    private final Handler handler;
    private String advertisedName;
    private String advertisedService;
    private ListenerHandle lifecycle;
    private String discoveredService;
    private ListenerHandle discovery;
    private final HashMap<String, Connection> connections = new HashMap<>();

    /** This side of a connection to the device peer. */
    private static final class Connection {
        final NearbyLink peer;
        final ListenerHandle lifecycle;
        ClientEvent receiver;
        boolean accepted;

        Connection(NearbyLink peer, ListenerHandle lifecycle) {
            this.peer = peer;
            this.lifecycle = lifecycle;
        }
    }

    /** Nothing here reads the context. */
    public NearbyLink(Context context, ApiSettings settings) {
        this.settings = settings;
        this.handler = new Handler(settings.looper);
        synchronized (AIR) {
            endpointId = String.format(Locale.ROOT, "%04X", ++endpointCount);
        }
    }

    /** A holder for listener under the key type, delivering on this client's looper. */
    public ListenerHandle registerListener(Object listener, String type) {
        return listeners.createHolder(this, listener, type);
    }

    /** Enters this device in the table; discoverers of serviceId find it. */
    public void startAdvertising(String name, String serviceId, ListenerHandle lifecycle) throws ApiException {
        synchronized (AIR) {
            if (this.lifecycle != null) throw error(STATUS_ALREADY_ADVERTISING, "already advertising");
            advertisedName = name;
            advertisedService = serviceId;
            this.lifecycle = lifecycle;
            ADVERTISING.put(endpointId, this);
            for (NearbyLink seeker : DISCOVERING) {
                if (seeker != this && serviceId.equals(seeker.discoveredService)) seeker.reportFound(this);
            }
        }
    }

    public void stopAdvertising() {
        synchronized (AIR) {
            if (lifecycle == null) return;
            ADVERTISING.remove(endpointId);
            for (NearbyLink seeker : DISCOVERING) {
                if (advertisedService.equals(seeker.discoveredService)) {
                    seeker.discovery.post(l -> ((DiscoveryEvents) l).onEndpointLost(endpointId));
                }
            }
            lifecycle = null;
        }
    }

    /** Reports the devices advertising serviceId now and later to the holder's DiscoveryEvents. */
    public void startDiscovery(String serviceId, ListenerHandle holder) throws ApiException {
        synchronized (AIR) {
            if (discovery != null) throw error(STATUS_ALREADY_DISCOVERING, "already discovering");
            discoveredService = serviceId;
            discovery = holder;
            DISCOVERING.add(this);
            for (NearbyLink host : ADVERTISING.values()) {
                if (host != this && serviceId.equals(host.advertisedService)) reportFound(host);
            }
        }
    }

    public void stopDiscovery() {
        synchronized (AIR) {
            DISCOVERING.remove(this);
            discovery = null;
            discoveredService = null;
        }
    }

    /**
     * Asks the advertising device endpointId for a connection. Both sides' lifecycle listeners hear
     * onConnectionInitiated; the connection is up once both have accepted it.
     */
    public PendingTask requestConnection(String name, String endpointId, ListenerHandle lifecycle) {
        PendingTask task = new PendingTask();
        synchronized (AIR) {
            NearbyLink host = ADVERTISING.get(endpointId);
            if (host == null) {
                task.onError(error(STATUS_ENDPOINT_UNKNOWN, "unknown endpoint " + endpointId));
                return task;
            }
            if (connections.containsKey(endpointId)) {
                task.onError(error(STATUS_ALREADY_CONNECTED_TO_ENDPOINT, "already connected to " + endpointId));
                return task;
            }
            connections.put(endpointId, new Connection(host, lifecycle));
            host.connections.put(this.endpointId, new Connection(this, host.lifecycle));
            String hostName = host.advertisedName;
            lifecycle.post(l -> ((ClientEvent) l).onConnectionInitiated(endpointId, hostName));
            host.lifecycle.post(l -> ((ClientEvent) l).onConnectionInitiated(this.endpointId, name));
        }
        task.onResult(null);
        return task;
    }

    /** Accepts a connection that was initiated; its payloads go to receiver. */
    public PendingTask acceptConnection(String endpointId, ClientEvent receiver) {
        PendingTask task = new PendingTask();
        synchronized (AIR) {
            Connection mine = connections.get(endpointId);
            if (mine == null) {
                task.onError(error(STATUS_ENDPOINT_UNKNOWN, "unknown endpoint " + endpointId));
                return task;
            }
            mine.receiver = receiver;
            mine.accepted = true;
            Connection theirs = mine.peer.connections.get(this.endpointId);
            if (theirs.accepted) {
                mine.lifecycle.post(l -> ((ClientEvent) l).onConnected(endpointId));
                theirs.lifecycle.post(l -> ((ClientEvent) l).onConnected(this.endpointId));
            }
        }
        task.onResult(null);
        return task;
    }

    /** Sends payload to a connected endpoint; a failure disconnects it (NearbyCallback's onFailure). */
    public PendingTask sendPayload(String endpointId, NearbyPayload payload) {
        PendingTask task = new PendingTask();
        task.addListener(Threading.MAIN, new NearbyCallback(this, 3, endpointId));
        synchronized (AIR) {
            Connection mine = connections.get(endpointId);
            Connection theirs = mine == null ? null : mine.peer.connections.get(this.endpointId);
            if (theirs == null || !mine.accepted || !theirs.accepted) {
                task.onError(error(STATUS_ENDPOINT_UNKNOWN, "not connected to " + endpointId));
                return task;
            }
            ClientEvent receiver = theirs.receiver;
            mine.peer.handler.post(() -> receiver.onPayloadReceived(this.endpointId, payload));
        }
        task.onResult(null);
        return task;
    }

    /** Ends the connection; the other side hears onDisconnected, this side nothing. */
    @Override
    public void disconnectFromEndpoint(String endpointId) {
        synchronized (AIR) {
            Connection mine = connections.remove(endpointId);
            if (mine == null) return;
            Connection theirs = mine.peer.connections.remove(this.endpointId);
            if (theirs != null) theirs.lifecycle.post(l -> ((ClientEvent) l).onDisconnected(this.endpointId));
        }
    }

    /** Stops advertising and discovery and ends every connection (stopAllEndpoints). */
    public void stopAll() {
        synchronized (AIR) {
            stopAdvertising();
            stopDiscovery();
            for (String id : new ArrayList<>(connections.keySet())) disconnectFromEndpoint(id);
        }
    }

    private void reportFound(NearbyLink host) {
        String id = host.endpointId;
        String name = host.advertisedName;
        String service = host.advertisedService;
        discovery.post(l -> ((DiscoveryEvents) l).onEndpointFound(id, name, service));
    }

    private static ApiException error(int statusCode, String message) {
        return new ApiException(new Status(statusCode, message, null, null));
    }
}
