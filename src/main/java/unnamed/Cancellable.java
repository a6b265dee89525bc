/*
 * Single-method handle that callers use to stop work while it is still running.
 */
package unnamed;

/** Work that can be stopped before it finishes. */
public interface Cancellable {
    void cancel();
}
