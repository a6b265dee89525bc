package unnamed;

// Continuation frame for a suspend lambda of two arguments: keeps the suspended locals and the resumed result.
public final class SuspendLambdaContinuation extends Continuation {
    public final kotlin.jvm.functions.Function3 owner;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector currentCollector;
    public Player wrapped;
    public Object result;

    public SuspendLambdaContinuation(kotlin.jvm.functions.Function3 peer, Continuation completion) {
        super(completion);
        this.owner = peer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming under the Kotlin coroutine convention.
        // invoke is then re-entered with this frame and null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, null, this);
    }
}
