package unnamed;

// Stand-in for kotlinx.coroutines.ThreadContextElement: a context element that installs a value on
// the thread while a coroutine runs.
public interface ContextElement extends kotlinx.coroutines.ThreadContextElement<Object> {
}
