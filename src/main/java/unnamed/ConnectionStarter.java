/*
 * Immutable holder passed from the lobby to the game screen. It groups the session endpoint, its
 * coroutine scope (null for a client) and the action to close afterwards.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A multiplayer game on its way from the lobby to the game screen: the game itself, the scope its
 * work runs in (none for a client) and what to close once the game ends.
 */
public final class ConnectionStarter {
    public final SessionEndpoint channel;
    public final CoroutineScope scope;
    public final ActionHandler onClose;

    public ConnectionStarter(SessionEndpoint channel, CoroutineScope scope, ActionHandler onClose) {
        this.channel = channel;
        this.scope = scope;
        this.onClose = onClose;
    }
}
