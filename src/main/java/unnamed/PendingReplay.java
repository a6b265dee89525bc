/*
 * Holds a finished game's steps and an encoding that starts in the background when the object is
 * built. save reuses that result while it is still usable and encodes again otherwise, so a cancel
 * before save costs only a second encoding.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A finished game's replay waiting for save or discard. It starts encoding at once in the
 * background; cancel() stops an unfinished encoding only, and a later save encodes again.
 */
public final class PendingReplay implements Cancellable {
    public final ReplayStore store;
    public final List<PlayStep> steps;
    public Future<String> encoding;

    public PendingReplay(ReplayStore store, List<PlayStep> steps) {
        this.store = store;
        this.steps = steps;
        this.encoding = ReplayStore.BACKGROUND.submit(() -> ReplayStore.encodeSteps(steps));
    }

    @Override
    public void cancel() {
        Future<String> running = encoding;
        // A finished encoding is kept, so a cancel after it completes leaves the result for a
        // later save.
        if (running != null && !running.isDone()) {
            running.cancel(true);
            encoding = null;
        }
    }

    /** Saves the replay under title, in the background. */
    public void save(String title) {
        Future<String> encoded = encoding;
        ReplayStore.BACKGROUND.execute(() -> {
            String text;
            try {
                // Runs on the background executor, so get() waits without blocking the caller. A
                // failed or interrupted encoding ends the task with an IllegalStateException, and
                // nothing is saved.
                text = encoded != null && !encoded.isCancelled() ? encoded.get() : ReplayStore.encodeSteps(steps);
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
            // The save time is taken when the text is ready, not when save was called.
            store.save(title, System.currentTimeMillis(), text);
        });
    }
}
