package unnamed;

// Stand-in for okhttp3.internal.http2.Http2Connection: the degraded-ping counters, the writer queue
// and the frame writer its tasks use. Nothing here builds one; the app's code only receives
// it.

import java.io.IOException;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.Http2Writer;

public class ServerLink {
    public String name;
    public TaskQueue scheduler;
    public Writer writer;
    public long pingCount;
    public long pongCount;
    public long pingDeadline;

    /** Fails the connection after cause: the frame writer is closed and no more frames go out. */
    public void fail(int connectionCode, int streamCode, IOException cause) {
        // okhttp also sends goaway and closes every stream and the socket; this stub closes only
        // the writer.
        try {
            writer.frames.close();
        } catch (IOException ignored) {
            // already failing
        }
    }

    /** The connection's frame writer; writeUpdate is okhttp's windowUpdate. */
    public static final class Writer {
        public Http2Writer frames;

        public void writeUpdate(int streamId, long windowSizeIncrement) throws IOException {
            frames.windowUpdate(streamId, windowSizeIncrement);
        }
    }
}
