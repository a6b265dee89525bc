package unnamed;

// Stand-in for kotlinx.coroutines.android's Looper.asHandler(async = true): an asynchronous Handler
// on the looper.

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler fromLooper(Looper looper) {
        // Handler.createAsync needs API 28, where kotlinx.coroutines also covers older versions.
        return Handler.createAsync(looper);
    }
}
