/*
 * Base of a host–client link: subclasses implement send and close and report incoming text through
 * deliver and their end through markClosed. Both of these use the shared closed flag and call the
 * listeners the owner installed.
 */
package unnamed;

/**
 * One link between the host and a client, over Nearby or the relay. Text arrives through
 * onMessage on the main thread. close() marks the link closed, ends the transport and runs
 * onClose once; the same happens when the other side goes away.
 */
public abstract class ClientConnection {
    /**
     * Marked volatile so that a write made on one thread is seen by the checks made on another.
     */
    public volatile boolean closed;
    public Converter onMessage;
    public ActionHandler onClose;

    /** Sends one text message; does nothing once closed. */
    public abstract void send(String text);

    public abstract void close();

    /** Marks the link closed and runs onClose, once. Transports call it when they end. */
    protected final void markClosed() {
        // The check comes before the write, so a second call, from close() or from the transport
        // ending, returns without running onClose again.
        if (closed) return;
        closed = true;
        // onClose is read once into a local, so the null test and the call use the same listener.
        ActionHandler listener = onClose;
        if (listener != null) listener.run();
    }

    /** Hands one received message to onMessage. */
    protected final void deliver(String text) {
        Converter listener = onMessage;
        // Text that arrives after the link is marked closed is dropped.
        if (listener != null && !closed) listener.convert(text);
    }
}
