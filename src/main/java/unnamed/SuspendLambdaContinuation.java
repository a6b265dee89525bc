package unnamed;

// Continuation frame for SeatState.invoke: keeps the suspended locals and the resumed result.
public final class SuspendLambdaContinuation extends ContinuationFrame {
    public final SeatState owner;
    public int label;
    public Collector currentCollector;
    public Pile wrapped;
    public Object result;

    public SuspendLambdaContinuation(SeatState peer, ContinuationFrame completion) {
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
