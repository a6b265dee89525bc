package unnamed;

// Stand-in for kotlinx.coroutines.android.HandlerContext (constructor not public): dispatcher is
// the real HandlerDispatcher on the handler, its immediate form when invokeImmediately is set.

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerDispatcher {
    public final Handler handler;
    public final kotlinx.coroutines.android.HandlerDispatcher dispatcher;

    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        kotlinx.coroutines.android.HandlerDispatcher d = HandlerDispatcherKt.from(handler);
        this.dispatcher = invokeImmediately ? d.getImmediate() : d;
    }
}
