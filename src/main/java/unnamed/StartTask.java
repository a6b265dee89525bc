/*
 * Wraps a LinkSession as a Function2 that coroutine builders can launch. Invoking it runs the
 * session's play loop with the caller's continuation and returns that call's result directly, so a
 * suspension marker passes straight through.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body of a running game: the engine's play loop. */
public final class StartTask implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final LinkSession link;

    public StartTask(LinkSession link, Continuation completion, int label) {
        this.link = link;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // The loop is the body's only and last suspension, so it may finish the coroutine itself.
        return link.session.playLoop(continuation);
    }
}
