package unnamed;

// Stand-in for the task okhttp's Http2Connection.sendDegradedPingLater queues: writes one degraded
// ping (payload 2) and fails the connection if that throws.

import java.io.IOException;

public final class PingRunnable extends Task {
    public final ServerLink link;

    public PingRunnable(String name, ServerLink link, int id) {
        super(name, true);
        this.link = link;
    }

    @Override
    public long run() {
        try {
            link.writer.frames.ping(false, 2, 0);
        } catch (IOException e) {
            link.fail(1, 1, e);
        }
        return -1L;
    }
}
