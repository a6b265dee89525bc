package unnamed;

// Stand-in for kotlinx.coroutines.android.HandlerContext (constructor not public), the main
// dispatcher MainDispatcherLoader builds on a handler. Nothing reads that dispatcher, so it keeps
// none of what it is built with.

import android.os.Handler;

public final class HandlerDispatcher {
    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
    }
}
