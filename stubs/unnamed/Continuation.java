package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (the Kotlin runtime's base of
// compiled suspend-function frames), under the name the app's frames use; all work is the
// runtime's.
public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
