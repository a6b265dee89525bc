package unnamed;

// Stand-in for Play services' ListenerHolder: a listener, the key it is known by and the looper its
// events run on. After clear() no more events reach it.

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class ListenerHandle implements EndpointListener {
    public final String key;
    private final Handler handler;
    private volatile Object listener;

    public ListenerHandle(Object listener, Looper looper, String key) {
        this.listener = listener;
        this.handler = new Handler(looper);
        this.key = key;
    }

    /** Runs event with the listener on the holder's looper, unless it has been cleared by then. */
    public void post(Consumer<Object> event) {
        handler.post(() -> {
            Object target = listener;
            if (target != null) event.accept(target);
        });
    }

    public void clear() {
        listener = null;
    }
}
