/*
 * Where Play services finds and links devices over its radios, this client reaches only other
 * processes on the same machine: advertising runs one thread accepting sockets, discovery one
 * thread polling the folder, and every connection its own thread reading frames, while calls from
 * the app write frames on the caller's thread.
 */
package unnamed;

// Stand-in for the Nearby Connections client of Play services (ConnectionsClient): the device radio,
// here loopback sockets between the processes of this machine. Each client is one device with its
// own random endpoint id. Advertising opens a server socket and leaves a file named after the
// endpoint id, holding the service id, the name and the port, in the folder named by the system
// property nearby.dir (default <java.io.tmpdir>/program-nearby); discovery scans that folder for the
// files of its service id and reports new ones and ones that went away. A connection is one socket
// carrying frames: a kind byte, then for HELLO the requester's endpoint id and name, for ACCEPT
// nothing, for PAYLOAD the payload id, the length and the bytes. Events reach listeners through
// their holders, payloads through the receiver given when accepting, both on the main looper.

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Status;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public class NearbyLink implements ConnectionsClient {
    public static final String SERVICE_ID = "com.pritenor.hotdeath.mp1";
    public static final int STATUS_ALREADY_ADVERTISING = 8001;
    public static final int STATUS_ALREADY_DISCOVERING = 8002;
    public static final int STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003;
    public static final int STATUS_ENDPOINT_UNKNOWN = 8011;
    /** Play services' common error code, for advertising that could not open its socket or file. */
    private static final int STATUS_ERROR = 13;

    private static final int HELLO = 1;
    private static final int ACCEPT = 2;
    private static final int PAYLOAD = 3;

    public final ApiSettings settings;
    public final ListenerRegistry listeners = new ListenerRegistry();
    /** How other devices see this one. */
    public final String endpointId;
    private final Handler handler;
    /** Where advertising devices leave their files. */
    private final File dir;
    /** While advertising (guarded by this): the socket connections come in on, and their holder. */
    private ServerSocket server;
    private ListenerHandle lifecycle;
    /** The holder of the discovery running now, if any; its scanning thread ends once it changes. */
    private volatile ListenerHandle discovery;
    /** By the other side's endpoint id; guarded by itself. */
    private final HashMap<String, Connection> connections = new HashMap<>();

    /** This side of a connection to another device. */
    private static final class Connection {
        final Socket socket;
        final DataInputStream in;
        /** Frames are written whole while holding out. */
        final DataOutputStream out;
        final ListenerHandle lifecycle;
        volatile ClientEvent receiver;
        /** Guarded by this: this side accepted, the other side's ACCEPT arrived. */
        boolean accepted;
        boolean peerAccepted;

        Connection(Socket socket, ListenerHandle lifecycle) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            this.lifecycle = lifecycle;
        }
    }

    /** Nothing here reads the context. */
    public NearbyLink(Context context, ApiSettings settings) {
        this.settings = settings;
        this.handler = new Handler(settings.looper);
        String defaultDir = new File(System.getProperty("java.io.tmpdir"), "program-nearby").getPath();
        dir = new File(System.getProperty("nearby.dir", defaultDir));
        String id;
        do {
            // Ids are four uppercase hex digits, redrawn while the folder already holds a file of
            // that name, so a new client does not take the id of a device still advertising; Play
            // services hands out endpoint ids itself.
            id = String.format(Locale.ROOT, "%04X", ThreadLocalRandom.current().nextInt(0x10000));
        } while (new File(dir, id).exists());
        endpointId = id;
    }

    /** A holder for listener under the key type, delivering on this client's looper. */
    public ListenerHandle registerListener(Object listener, String type) {
        return listeners.createHolder(this, listener, type);
    }

    /** Listens for connections and leaves this device's file in the folder; discoverers of serviceId find it. */
    public synchronized void startAdvertising(String name, String serviceId, ListenerHandle lifecycle) throws ApiException {
        if (this.lifecycle != null) throw error(STATUS_ALREADY_ADVERTISING, "already advertising");
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            dir.mkdirs();
            // Written aside and moved in, so that a scan never reads half a file.
            File temp = new File(dir, endpointId + ".tmp");
            Files.write(temp.toPath(), Arrays.asList(serviceId, name, String.valueOf(socket.getLocalPort())),
                    StandardCharsets.UTF_8);
            File entry = new File(dir, endpointId);
            Files.move(temp.toPath(), entry.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
            entry.deleteOnExit();
        } catch (IOException e) {
            closeQuietly(socket);
            throw error(STATUS_ERROR, "cannot advertise: " + e.getMessage());
        }
        server = socket;
        this.lifecycle = lifecycle;
        ServerSocket listening = socket;
        startDaemon("nearby-accept-" + endpointId, () -> {
            while (true) {
                Socket incoming;
                try {
                    incoming = listening.accept();
                } catch (IOException e) {
                    return;
                }
                startDaemon("nearby-read-" + endpointId, () -> serve(incoming, lifecycle));
            }
        });
    }

    /** Takes this device's file away and stops listening; connections already made stay. */
    public synchronized void stopAdvertising() {
        if (lifecycle == null) return;
        new File(dir, endpointId).delete();
        closeQuietly(server);
        server = null;
        lifecycle = null;
    }

    /** Reports the devices advertising serviceId now and later to the holder's DiscoveryEvents. */
    public synchronized void startDiscovery(String serviceId, ListenerHandle holder) throws ApiException {
        if (discovery != null) throw error(STATUS_ALREADY_DISCOVERING, "already discovering");
        discovery = holder;
        startDaemon("nearby-discovery-" + endpointId, () -> scan(serviceId, holder));
    }

    public synchronized void stopDiscovery() {
        discovery = null;
    }

    /**
     * Asks the advertising device endpointId for a connection. Both sides' lifecycle listeners hear
     * onConnectionInitiated; the connection is up once both have accepted it.
     */
    public PendingTask requestConnection(String name, String endpointId, ListenerHandle lifecycle) {
        PendingTask task = new PendingTask();
        List<String> entry = readEntry(endpointId);
        if (entry == null) {
            task.onError(error(STATUS_ENDPOINT_UNKNOWN, "unknown endpoint " + endpointId));
            return task;
        }
        synchronized (connections) {
            if (connections.containsKey(endpointId)) {
                task.onError(error(STATUS_ALREADY_CONNECTED_TO_ENDPOINT, "already connected to " + endpointId));
                return task;
            }
        }
        Socket socket = null;
        Connection connection;
        try {
            // The socket is opened and HELLO written before this returns, so the task is already
            // complete when the app gets it, whereas Play services completes it later; a port
            // nobody listens on fails as an unknown endpoint.
            socket = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(entry.get(2)));
            connection = new Connection(socket, lifecycle);
            synchronized (connection.out) {
                connection.out.writeByte(HELLO);
                connection.out.writeUTF(this.endpointId);
                connection.out.writeUTF(name);
                connection.out.flush();
            }
        } catch (IOException e) {
            closeQuietly(socket);
            task.onError(error(STATUS_ENDPOINT_UNKNOWN, "unknown endpoint " + endpointId));
            return task;
        }
        synchronized (connections) {
            connections.put(endpointId, connection);
        }
        String hostName = entry.get(1);
        lifecycle.post(l -> ((ClientEvent) l).onConnectionInitiated(endpointId, hostName));
        startDaemon("nearby-read-" + this.endpointId, () -> read(endpointId, connection));
        task.onResult(null);
        return task;
    }

    /** Accepts a connection that was initiated; its payloads go to receiver. */
    public PendingTask acceptConnection(String endpointId, ClientEvent receiver) {
        PendingTask task = new PendingTask();
        Connection mine;
        synchronized (connections) {
            mine = connections.get(endpointId);
        }
        if (mine == null) {
            task.onError(error(STATUS_ENDPOINT_UNKNOWN, "unknown endpoint " + endpointId));
            return task;
        }
        mine.receiver = receiver;
        try {
            synchronized (mine.out) {
                mine.out.writeByte(ACCEPT);
                mine.out.flush();
            }
        } catch (IOException e) {
            // The reader of this connection sees the broken socket and reports the disconnect.
        }
        boolean both;
        synchronized (mine) {
            mine.accepted = true;
            both = mine.peerAccepted;
        }
        if (both) mine.lifecycle.post(l -> ((ClientEvent) l).onConnected(endpointId));
        task.onResult(null);
        return task;
    }

    /** Sends payload to a connected endpoint; a failure disconnects it (NearbyCallback's onFailure). */
    public PendingTask sendPayload(String endpointId, NearbyPayload payload) {
        PendingTask task = new PendingTask();
        task.addListener(Threading.MAIN, new NearbyCallback(this, 3, endpointId));
        Connection mine;
        synchronized (connections) {
            mine = connections.get(endpointId);
        }
        boolean connected = false;
        if (mine != null) {
            synchronized (mine) {
                connected = mine.accepted && mine.peerAccepted;
            }
        }
        if (!connected) {
            task.onError(error(STATUS_ENDPOINT_UNKNOWN, "not connected to " + endpointId));
            return task;
        }
        try {
            synchronized (mine.out) {
                mine.out.writeByte(PAYLOAD);
                mine.out.writeLong(payload.id);
                mine.out.writeInt(payload.bytes.length);
                mine.out.write(payload.bytes);
                mine.out.flush();
            }
        } catch (IOException e) {
            task.onError(error(STATUS_ENDPOINT_UNKNOWN, "not connected to " + endpointId));
            return task;
        }
        task.onResult(null);
        return task;
    }

    /** Ends the connection; the other side hears onDisconnected, this side nothing. */
    @Override
    public void disconnectFromEndpoint(String endpointId) {
        Connection mine;
        synchronized (connections) {
            mine = connections.remove(endpointId);
        }
        if (mine != null) closeQuietly(mine.socket);
    }

    /** Stops advertising and discovery and ends every connection (stopAllEndpoints). */
    public void stopAll() {
        stopAdvertising();
        stopDiscovery();
        ArrayList<String> ids;
        synchronized (connections) {
            ids = new ArrayList<>(connections.keySet());
        }
        for (String id : ids) disconnectFromEndpoint(id);
    }

    /** Runs an incoming connection: its hello, then its frames. */
    private void serve(Socket socket, ListenerHandle lifecycle) {
        Connection connection;
        String remoteId;
        String name;
        try {
            connection = new Connection(socket, lifecycle);
            if (connection.in.readByte() != HELLO) throw new IOException("no hello");
            remoteId = connection.in.readUTF();
            name = connection.in.readUTF();
        } catch (IOException e) {
            closeQuietly(socket);
            return;
        }
        synchronized (connections) {
            connections.put(remoteId, connection);
        }
        lifecycle.post(l -> ((ClientEvent) l).onConnectionInitiated(remoteId, name));
        read(remoteId, connection);
    }

    /** Handles the frames that come in on connection until it breaks, which drops it. */
    private void read(String remoteId, Connection connection) {
        DataInputStream in = connection.in;
        try {
            while (true) {
                int kind = in.readByte();
                if (kind == ACCEPT) {
                    boolean both;
                    synchronized (connection) {
                        connection.peerAccepted = true;
                        both = connection.accepted;
                    }
                    if (both) connection.lifecycle.post(l -> ((ClientEvent) l).onConnected(remoteId));
                } else if (kind == PAYLOAD) {
                    long id = in.readLong();
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    ClientEvent receiver = connection.receiver;
                    if (receiver != null) {
                        // Each payload arrives whole as one onPayloadReceived and no transfer
                        // updates follow, unlike Play services, which also reports progress and
                        // success through onPayloadTransferUpdate.
                        handler.post(() -> receiver.onPayloadReceived(remoteId, new NearbyPayload(id, 1, bytes, null, null)));
                    }
                } else {
                    throw new IOException("unknown frame " + kind);
                }
            }
        } catch (IOException e) {
            dropped(remoteId, connection);
        }
    }

    /** The connection broke: unless this side ended it, it goes and its listener hears onDisconnected. */
    private void dropped(String remoteId, Connection connection) {
        closeQuietly(connection.socket);
        synchronized (connections) {
            if (connections.get(remoteId) != connection) return;
            connections.remove(remoteId);
        }
        connection.lifecycle.post(l -> ((ClientEvent) l).onDisconnected(remoteId));
    }

    /** Every ~200 ms while holder's discovery runs, reports the entries of serviceId that came and went. */
    private void scan(String serviceId, ListenerHandle holder) {
        LinkedHashSet<String> known = new LinkedHashSet<>();
        // Play services reports endpoints as its radios see them; here the folder is polled, so a
        // device is found or lost one pass, about 200 ms, after its file appears or goes, and a
        // file left by a killed process, which deleteOnExit does not remove, keeps that device
        // listed.
        while (discovery == holder) {
            LinkedHashMap<String, String> seen = new LinkedHashMap<>();
            String[] ids = dir.list();
            for (String id : ids == null ? new String[0] : ids) {
                // This skips this client's own file and the .tmp files still being written, whose
                // names are not four hex digits.
                if (!id.matches("[0-9A-F]{4}") || id.equals(endpointId)) continue;
                List<String> entry = readEntry(id);
                if (entry != null && entry.get(0).equals(serviceId)) seen.put(id, entry.get(1));
            }
            for (String id : seen.keySet()) {
                if (!known.add(id)) continue;
                String name = seen.get(id);
                holder.post(l -> ((DiscoveryEvents) l).onEndpointFound(id, name, serviceId));
            }
            for (Iterator<String> it = known.iterator(); it.hasNext(); ) {
                String id = it.next();
                if (seen.containsKey(id)) continue;
                it.remove();
                holder.post(l -> ((DiscoveryEvents) l).onEndpointLost(id));
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The lines of id's file (service id, name, port), or null when there is none or it is not whole. */
    private List<String> readEntry(String id) {
        try {
            List<String> lines = Files.readAllLines(new File(dir, id).toPath(), StandardCharsets.UTF_8);
            if (lines.size() < 3) return null;
            Integer.parseInt(lines.get(2));
            return lines;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private static void startDaemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            // Already closed or broken: nothing more to do.
        }
    }

    private static ApiException error(int statusCode, String message) {
        return new ApiException(new Status(statusCode, message, null, null));
    }
}
