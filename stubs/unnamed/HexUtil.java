package unnamed;

// Stand-in for okhttp3.internal.Util's parseHexDigit and discard: the app's code calls them
// under this name.

import java.util.concurrent.TimeUnit;

public final class HexUtil {
    /** The value of a hex digit, or -1 for any other character. */
    public static int parseHexDigit(char c) {
        return okhttp3.internal.Util.parseHexDigit(c);
    }

    /** Reads and drops the rest of source within timeoutMillis; false if that fails or takes too long. */
    public static boolean discard(okio.Source source, int timeoutMillis) {
        return okhttp3.internal.Util.discard(source, timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
