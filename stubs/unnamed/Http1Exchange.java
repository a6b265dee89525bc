package unnamed;

// Stand-in for okhttp3.internal.http1.Http1ExchangeCodec: the connection and the socket source its
// body readers read from. Nothing here builds one; the app's code only receives it.
public class Http1Exchange {
    public HttpConnection connection;
    public okio.BufferedSource source;
}
