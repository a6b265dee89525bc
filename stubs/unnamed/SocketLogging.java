package unnamed;

// Stand-in for okio's JVM logger holder ("okio.Okio"), whose class the socket helpers load.

import java.util.logging.Logger;

public final class SocketLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
