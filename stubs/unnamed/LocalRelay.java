/*
 * Runs a WebSocket relay on the loopback address. Each accepted socket gets a daemon thread that
 * answers the upgrade by hand and then passes frames to okhttp's RealWebSocket, whose listener
 * calls received and gone under the relay's lock. Sending #host returns a free four-letter room
 * code. Each #join with that code gets a numbered peer id. A peer's text reaches the host prefixed
 * with that id, and the host's text goes to the peer named by its leading id.
 */
package unnamed;

// Stand-in for the online relay server (outside the app) that RelaySocket and RelayServer talk to.
// It listens on this machine only and speaks the relay protocol described in RelaySocket; okhttp's
// WebSocket code does the framing.

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;
import okhttp3.internal.ws.WebSocketProtocol;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class LocalRelay implements Closeable {
    private static final class Room {
        final String code;
        final WebSocket host;
        final Map<String, WebSocket> peers = new HashMap<>();

        Room(String code, WebSocket host) {
            this.code = code;
            this.host = host;
        }
    }

    private final ServerSocket server;
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<WebSocket, Room> hosts = new HashMap<>();
    private final Map<WebSocket, Room> peerRooms = new HashMap<>();
    private final Map<WebSocket, String> peerIds = new HashMap<>();
    private final List<Socket> sockets = new ArrayList<>();
    private final Random random = new Random();
    private int nextId;

    /** Runs the relay on this machine until the process ends: the argument is its port (default 8765). */
    public static void main(String[] args) throws Exception {
        LocalRelay relay = new LocalRelay(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Relay listening at " + relay.url());
        Thread.currentThread().join();
    }

    public LocalRelay() throws IOException {
        this(0);
    }

    /** Listens on port of this machine's loopback address (0: any free port). */
    public LocalRelay(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    synchronized (this) {
                        sockets.add(socket);
                    }
                    Thread t = new Thread(() -> serve(socket), "relay");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "relay-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/";
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket socket : sockets) socket.close();
        }
    }

    /** Answers the WebSocket upgrade, then reads frames until the socket closes. */
    private void serve(Socket socket) {
        try {
            BufferedSource source = Okio.buffer(Okio.source(socket));
            BufferedSink sink = Okio.buffer(Okio.sink(socket));
            String key = null;
            for (String line; !(line = source.readUtf8LineStrict()).isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            String accept = WebSocketProtocol.INSTANCE.acceptHeader(key);
            sink.writeUtf8("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").flush();
            RealWebSocket ws = new RealWebSocket(TaskRunner.INSTANCE, new Request.Builder().url(url()).build(),
                    new Listener(), random, 0, new WebSocketExtensions(), RealWebSocket.DEFAULT_MINIMUM_DEFLATE_SIZE);
            ws.initReaderAndWriter("relay", new RealWebSocket.Streams(false, source, sink) {
                @Override
                public void close() throws IOException {
                    socket.close();
                }
            });
            try {
                ws.loopReader();
            } catch (IOException | RuntimeException e) {
                ws.failWebSocket(e, null);
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (LocalRelay.this) {
                received(ws, text);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            synchronized (LocalRelay.this) {
                gone(ws);
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, okhttp3.Response response) {
            synchronized (LocalRelay.this) {
                gone(ws);
            }
        }
    }

    /**
     * Example: host text "3 hi" gives peer 3 "hi", and peer 3 sending "ok" gives the host "3 ok".
     * Host text with no space, or for an unknown id, is dropped.
     */
    private void received(WebSocket ws, String text) {
        Room hosted = hosts.get(ws);
        Room joined = peerRooms.get(ws);
        if (hosted != null) {
            if (text.startsWith("#close ")) {
                WebSocket peer = hosted.peers.remove(text.substring(7));
                if (peer != null) {
                    peerRooms.remove(peer);
                    peerIds.remove(peer);
                    peer.close(1000, null);
                }
            } else {
                int space = text.indexOf(' ');
                WebSocket peer = space > 0 ? hosted.peers.get(text.substring(0, space)) : null;
                if (peer != null) peer.send(text.substring(space + 1));
            }
        } else if (joined != null) {
            joined.host.send(peerIds.get(ws) + " " + text);
        } else if (text.equals("#host")) {
            String code;
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 4; i++) b.append((char) ('A' + random.nextInt(26)));
                code = b.toString();
            } while (rooms.containsKey(code));
            Room room = new Room(code, ws);
            rooms.put(code, room);
            hosts.put(ws, room);
            ws.send("#room " + code);
        } else if (text.startsWith("#join ")) {
            Room room = rooms.get(text.substring(6));
            if (room == null) {
                ws.close(4004, "no such room");
                return;
            }
            String id = String.valueOf(++nextId);
            room.peers.put(id, ws);
            peerRooms.put(ws, room);
            peerIds.put(ws, id);
            room.host.send("#open " + id);
        }
    }

    /**
     * When a host leaves, all its peers are closed with 1001; when a peer leaves, its host gets
     * "#close" with the peer's id.
     */
    private void gone(WebSocket ws) {
        Room hosted = hosts.remove(ws);
        if (hosted != null) {
            rooms.remove(hosted.code);
            for (WebSocket peer : hosted.peers.values()) {
                peerRooms.remove(peer);
                peerIds.remove(peer);
                peer.close(1001, "host left");
            }
        }
        Room joined = peerRooms.remove(ws);
        if (joined != null) {
            String id = peerIds.remove(ws);
            joined.peers.remove(id);
            joined.host.send("#close " + id);
        }
    }
}
