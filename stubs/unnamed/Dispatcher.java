package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher as the resume path calls it
// (isDispatchNeeded without a context): hands on to a real dispatcher. Nothing here builds one; the
// code only receives it.

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class Dispatcher {
    public CoroutineDispatcher dispatcher;
    public CoroutineContext context;

    public boolean isDispatchNeeded() {
        return dispatcher.isDispatchNeeded(context);
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
