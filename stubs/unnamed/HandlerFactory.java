package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stand-in for kotlinx.coroutines.android's Looper.asHandler(async = true): an asynchronous Handler on the looper.
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler fromLooper(Looper looper) {
        return Handler.createAsync(looper);
    }
}
