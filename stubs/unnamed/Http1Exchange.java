package unnamed;

// Stand-in for okhttp3.internal.http1.Http1ExchangeCodec: the connection and the socket source its
// body readers read from.
public class Http1Exchange {
    public final HttpConnection connection;
    public final okio.BufferedSource source;

    public Http1Exchange(HttpConnection connection, okio.BufferedSource source) {
        this.connection = connection;
        this.source = source;
    }
}
