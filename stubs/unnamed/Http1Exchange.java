package unnamed;

// Stand-in for okhttp3.internal.http1.Http1ExchangeCodec: the connection and the socket source its
// body readers read from.
public class Http1Exchange {
    public final HttpConnection connection;
    public final okio.BufferedSource source;
    /** Set once a response body has been read to its end or abandoned. */
    public boolean bodyComplete;

    public Http1Exchange(HttpConnection connection, okio.BufferedSource source) {
        this.connection = connection;
        this.source = source;
    }
}
