/*
 * A coroutine body that flushes a LinkSession's queued refresh. invoke clears the session's
 * scheduled flag and then calls sendUpdates(null) only when pendingUpdate is set. It always
 * returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sends the state refreshes that piled up since it was scheduled, once. */
public final class RefreshTask implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final LinkSession link;

    public RefreshTask(LinkSession link, Continuation completion) {
        this.link = link;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // Cleared before sending, so scheduled already reads false while sendUpdates runs.
        link.scheduled = false;
        if (link.pendingUpdate) {
            link.sendUpdates(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
