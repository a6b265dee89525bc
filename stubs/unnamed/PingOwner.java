package unnamed;

// Stand-in for okhttp3.internal.http2.Http2Stream as its timeout uses it: link is the stream's
// connection; closeWithCode records the first error code the stream is closed with. Nothing here
// builds one; the app's code only receives it.
public class PingOwner {
    public ServerLink link;
    public int errorCode = -1;

    /**
     * Only records the code here; okhttp's stream also sends a reset frame to the peer when closed
     * with a code.
     */
    public synchronized void closeWithCode(int code) {
        if (errorCode == -1) {
            errorCode = code;
        }
    }
}
