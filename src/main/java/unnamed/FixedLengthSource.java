/*
 * Reads a response body of known length from an HTTP/1 exchange, capping each read at what is left
 * and finishing the read once the count reaches zero. close tries to skip any unread rest and
 * cancels the connection if that fails.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends ResponseBodySource {
    public final Http1Exchange upstream;
    public long bytesRemaining;

    public FixedLengthSource(final Http1Exchange exchange, final long bytesRemaining) {
        super(exchange);
        this.upstream = exchange;
        this.bytesRemaining = bytesRemaining;
        // A zero-length body is finished at once, so reads return -1 without touching the stream.
        if (this.bytesRemaining == 0L) {
            this.finishRead();
        }
    }

    @Override
    public long read(final StringBuilderUtil sink, final long byteCount) {
        if (!this.closed) {
            if (this.bytesRemaining == 0L) {
                return -1L;
            }
            // Each read asks for at most min(bytesRemaining, byteCount); for example, 20000
            // remaining and a request for 100 read at most 100.
            final long read = super.read(sink, Math.min(this.bytesRemaining, byteCount));
            // The stream ended before the stated length, so the connection is cancelled and the
            // read finished before the ProtocolException is thrown unchecked.
            if (read == -1L) {
                this.upstream.connection.cancel();
                final ProtocolException e = new ProtocolException("unexpected end of stream");
                this.finishRead();
                throw sneakyThrow(e);
            }
            if ((this.bytesRemaining -= read) == 0L) {
                this.finishRead();
            }
            return read;
        } else {
            // Reading after close reports "closed" and returns 0.
            ErrorReporter.report("closed");
            return 0L;
        }
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0L) {
            // Try to skip the unread rest of the body within 100 ms.
            boolean discarded = false;
            try {
                discarded = HexUtil.discard(this, 100);
            } catch (Exception e) {
                // An IOException while skipping counts as a failed skip; any other exception is
                // rethrown.
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
            }
            if (!discarded) {
                this.upstream.connection.cancel();
                this.finishRead();
            }
        }
        // Marked closed whether or not the skip worked.
        this.closed = true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
