package unnamed;

// Stand-in for okhttp3.internal.http2.Http2Connection: the degraded-ping counters, the writer queue
// and the frame writer its tasks use.

import java.io.IOException;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.Http2Writer;

public class ServerLink {
    public final String name;
    public final TaskQueue scheduler;
    public final Writer writer;
    public long pingCount;
    public long pongCount;
    public long pingDeadline;

    public ServerLink(String name, TaskQueue scheduler, Http2Writer frames) {
        this.name = name;
        this.scheduler = scheduler;
        this.writer = new Writer(frames);
    }

    /** Fails the connection after cause: the frame writer is closed and no more frames go out. */
    public void fail(int connectionCode, int streamCode, IOException cause) {
        try {
            writer.frames.close();
        } catch (IOException ignored) {
            // already failing
        }
    }

    /** The connection's frame writer; writeUpdate is okhttp's windowUpdate. */
    public static final class Writer {
        public final Http2Writer frames;

        public Writer(Http2Writer frames) {
            this.frames = frames;
        }

        public void writeUpdate(int streamId, long windowSizeIncrement) throws IOException {
            frames.windowUpdate(streamId, windowSizeIncrement);
        }
    }
}
