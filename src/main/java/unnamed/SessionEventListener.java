/*
 * Collection starts in the constructor, so events are forwarded from the moment the listener
 * exists. Each event is cast to Update before refresh, so every event the listener emits must be
 * an Update.
 */
package unnamed;

/**
 * Receives the engine's events and hands each one, in order, to the session's refresh on the
 * session's scope (the main thread).
 */
public final class SessionEventListener extends GameListener {
    public final LinkSession link;

    public SessionEventListener(LinkSession link) {
        this.link = link;
        ResourcesCompatCache.launch(link.scope, (scope, continuation) -> events.collect((update, c) -> {
            link.refresh((Update) update);
            return kotlin.Unit.INSTANCE;
        }, continuation), 3);
    }
}
