package unnamed;

// Stand-in for the fold operations of kotlinx.coroutines' ThreadContext (countAll, updateState,
// findOne).

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextOperations {
    /** Counts the thread-context elements; a single one is returned itself. */
    public static final Function2<Object, CoroutineContext.Element, Object> SUM_COUNTS = (count, element) -> {
        // Only this stub's ContextElement matches; kotlinx tests for any ThreadContextElement, so
        // other such elements are skipped here.
        if (!(element instanceof ContextElement)) {
            return count;
        }
        int in = count instanceof Integer ? (Integer) count : 1;
        return in == 0 ? element : Integer.valueOf(in + 1);
    };

    /** Installs each thread-context element and records the value it replaced. */
    public static final Function2<ContextCounter, CoroutineContext.Element, ContextCounter> UPDATE_COUNT = (state, element) -> {
        if (element instanceof ContextElement) {
            ContextElement threadElement = (ContextElement) element;
            state.append(threadElement, threadElement.updateThreadContext(state.context));
        }
        return state;
    };

    /** The first thread-context element of a context, or null. */
    public static final Function2<Object, CoroutineContext.Element, Object> CHECK_RESTORE = (found, element) -> {
        if (found != null) {
            return found;
        }
        return element instanceof ContextElement ? element : null;
    };
}
