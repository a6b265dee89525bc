package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher as the decompiled resume path calls it
// (isDispatchNeeded without a context): hands on to a real dispatcher.

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class Dispatcher {
    public final CoroutineDispatcher dispatcher;
    public final CoroutineContext context;

    public Dispatcher(CoroutineDispatcher dispatcher, CoroutineContext context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

    public boolean isDispatchNeeded() {
        return dispatcher.isDispatchNeeded(context);
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
