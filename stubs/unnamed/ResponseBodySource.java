package unnamed;

// Stand-in for okhttp3's Http1ExchangeCodec.AbstractSource: reads a response body from the
// exchange's source.

import java.io.IOException;

public abstract class ResponseBodySource implements okio.Source {
    public final Http1Exchange exchange;
    public boolean closed;

    public ResponseBodySource(Http1Exchange exchange) {
        this.exchange = exchange;
    }

    /** Reads up to byteCount bytes into sink; an IOException ends the body and is rethrown. */
    public long read(StringBuilderUtil sink, long byteCount) {
        try {
            return exchange.source.read(sink.buffer, byteCount);
        } catch (IOException e) {
            // okhttp also stops new exchanges on the connection before ending the body; this stub
            // does not.
            finishRead();
            throw sneakyThrow(e);
        }
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) {
        return read(new StringBuilderUtil(sink), byteCount);
    }

    @Override
    public okio.Timeout timeout() {
        return exchange.source.timeout();
    }

    /** The body is finished; nothing here waits for that, so there is nothing to record. */
    public void finishRead() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
