package unnamed;

// Stand-in for okhttp3.internal.connection.RealConnection as a body source uses it: cancel() closes
// the socket. Nothing here builds one; the app's code only receives it.

import java.io.IOException;
import java.net.Socket;

public class HttpConnection {
    public Socket socket;

    public void cancel() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing is all that is asked
        }
    }
}
