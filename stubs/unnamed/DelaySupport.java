package unnamed;

// Stand-in for kotlinx.coroutines' CoroutineContext.delay (the context's Delay, or the default
// one): hands on to the real Delay.

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;

public final class DelaySupport {
    private final Delay delay;

    private DelaySupport(Delay delay) {
        this.delay = delay;
    }

    public static DelaySupport delayOf(CoroutineContext context) {
        return new DelaySupport(DelayKt.getDelay(context));
    }

    /** Runs block after timeMillis unless the returned handle is disposed first. */
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delay.invokeOnTimeout(timeMillis, block, context);
    }
}
