/*
 * Function object of one argument that ignores its argument: each call removes the stored callback
 * from the host's handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;

// On completion, removes the pending callback from the host's handler.
public final class CancelCallbackHandler extends Lambda implements Converter {
    public final HandlerHost host;
    public final CancelTask callback;

    public CancelCallbackHandler(HandlerHost host, CancelTask callback) {
        // The 1 passed to super is the arity of this function, matching the single argument that
        // convert takes.
        super(1);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final Object convert(Object completion) {
        host.handler.removeCallbacks(callback);
        return Unit.INSTANCE;
    }
}
