package unnamed;

// Stand-in for kotlinx.coroutines.internal.ThreadState: the thread-context elements of a context
// and the values they replaced.

import kotlin.coroutines.CoroutineContext;

public final class ContextCounter {
    public final CoroutineContext context;
    public final ContextElement[] elements;
    public final Object[] values;
    private int index;

    public ContextCounter(int count, CoroutineContext context) {
        this.context = context;
        this.elements = new ContextElement[count];
        this.values = new Object[count];
    }

    public void append(ContextElement element, Object value) {
        elements[index] = element;
        values[index++] = value;
    }
}
