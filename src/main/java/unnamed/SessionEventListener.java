package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Receives the engine's events and hands each one, in order, to the session's refresh on the
 * session's scope (the main thread).
 */
public final class SessionEventListener implements GameListener {
    public final LinkSession link;
    public final MutableSharedFlow<Update> events =
            SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);

    public SessionEventListener(LinkSession link) {
        this.link = link;
        ResourcesCompatCache.launch(link.scope, (scope, continuation) -> events.collect((update, c) -> {
            link.refresh((Update) update);
            return kotlin.Unit.INSTANCE;
        }, continuation), 3);
    }

    @Override
    public MutableSharedFlow<Update> getEvents() {
        return events;
    }
}
