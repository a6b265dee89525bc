/*
 * Plain holder for one replay step. hands is null when hidden cards were not recorded, and
 * LoadCallback uses this to decide whether to offer showing all cards.
 */
package unnamed;

import java.util.List;

/**
 * One recorded step of a replay: the table after it, every player's held card ids when they were
 * known (else null), the event that led to it, and the wait before it is shown.
 */
public final class PlayStep {
    public final GameState state;
    public final List<List<Integer>> hands;
    public final GameEvent event;
    public final long durationMs;

    public PlayStep(GameState state, List<List<Integer>> hands, GameEvent event, long durationMs) {
        this.state = state;
        this.hands = hands;
        this.event = event;
        this.durationMs = durationMs;
    }
}
