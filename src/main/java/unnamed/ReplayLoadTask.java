/*
 * Bundles one ReplayStore job for runInBackground: call returns store.list() for kind 3 and
 * store.load(replay) for any other kind.
 */
package unnamed;

/** Background work on the replay store: kind 3 lists the saved replays, kind 0 loads one. */
public final class ReplayLoadTask {
    public final ReplayStore store;
    public final Replay replay;
    public final int kind;

    /**
     * Leaves replay null, so it suits only kind 3.
     */
    public ReplayLoadTask(int kind, ReplayStore store) {
        this(store, null, kind);
    }

    public ReplayLoadTask(ReplayStore store, Replay replay, int kind) {
        this.store = store;
        this.replay = replay;
        this.kind = kind;
    }

    public Object call() {
        return kind == 3 ? store.list() : store.load(replay);
    }
}
