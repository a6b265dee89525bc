/*
 * Opens one OkHttp WebSocket to the relay and serves as a ClientConnection over it. OkHttp calls
 * back on its own threads, so each callback is reposted to the main thread. Opening sends
 * joinCommand and then runs channel.primary, and messages go to deliver. Any end goes through
 * ended, which marks the link closed and reports an error through channel.secondary only when the
 * end was not asked for.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A WebSocket to the relay, itself a link for the JSON protocol. It sends joinCommand first:
 * "#join CODE" for a client, "#host" for a host. Once open, channel.primary (a Function2) gets
 * this link and no endpoint; errors go to channel.secondary. Everything reaches the main thread.
 *
 * The relay protocol: a host sends "#host" and gets "#room CODE"; a client sends "#join CODE" and
 * then talks plainly, while the host gets "#open ID", then "ID TEXT" for each text and "#close ID"
 * when that client is gone. The host sends "ID TEXT" to a client and "#close ID" to drop it. The
 * relay closes a client that names an unknown room with a reason.
 */
public final class RelaySocket extends ClientConnection {
    /**
     * One client is shared by every relay socket.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final SessionChannel channel;
    public final String joinCommand;
    public final WebSocket webSocket;
    /** Set when this side closes on purpose, so the close is no error. */
    public volatile boolean closing;
    /**
     * Bound to the main looper, so everything posted through it runs on the main thread whatever
     * thread OkHttp used.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public RelaySocket(String url, SessionChannel channel, String joinCommand) {
        this.channel = channel;
        this.joinCommand = joinCommand;
        this.webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The join command is sent on OkHttp's thread, before the opened callback gets its
                // turn on the main thread.
                webSocket.send(joinCommand);
                main.post(() -> {
                    Object opened = channel.primary;
                    // Skipped when the link was closed before the post ran, so a closed socket
                    // never reports itself as opened.
                    if (opened != null && !closed) {
                        ((kotlin.jvm.functions.Function2) opened).invoke(RelaySocket.this, null);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> deliver(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the relay's close so the close handshake completes. Code 1000 is a
                // normal close and passes no error; any other code passes its reason.
                webSocket.close(1000, null);
                main.post(() -> ended(code == 1000 ? null : reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Uses the exception's message, or the exception's own text when the message is
                // null.
                main.post(() -> ended(String.valueOf(t.getMessage() != null ? t.getMessage() : t)));
            }
        });
    }

    private void ended(String error) {
        // Only the first end of a link that was not closed on purpose can report. A later end, or
        // one after close(), stays silent, and a null or empty reason is never reported.
        boolean wasOpen = !closed && !closing;
        markClosed();
        Object onError = channel.secondary;
        if (wasOpen && error != null && !error.isEmpty() && onError != null) {
            ((Converter) onError).convert(error);
        }
    }

    @Override
    public void send(String text) {
        if (!closed) {
            webSocket.send(text);
        }
    }

    @Override
    public void close() {
        // Set before the socket is asked to close, so the end events that follow count as
        // deliberate.
        closing = true;
        webSocket.close(1000, "bye");
        markClosed();
    }
}
