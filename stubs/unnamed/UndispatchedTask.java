package unnamed;

// Stand-in for kotlinx.coroutines.UndispatchedCoroutine: a frame that keeps the thread context it
// must restore when an undispatched coroutine completes. Nothing here builds one; the app's
// code only receives it.

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class UndispatchedTask implements CoroutineStackFrame {
    public CoroutineStackFrame callerFrame;
    private final ThreadLocal<Object[]> stateToRecover = new ThreadLocal<>();

    public void saveThreadContext(CoroutineContext context, Object oldValue) {
        stateToRecover.set(new Object[]{context, oldValue});
    }

    /** Forgets the saved context; true when one was still saved, so the caller must restore it itself. */
    public boolean clearThreadContext() {
        boolean saved = stateToRecover.get() != null;
        stateToRecover.remove();
        return saved;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return callerFrame;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
