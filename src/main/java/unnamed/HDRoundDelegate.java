/*
 * record appends one PlayStep per call and clears the pending state and summary. It times each
 * step with SystemClock.elapsedRealtime, so the gaps are unaffected by wall-clock changes. When a
 * recorded state is over, it copies the steps into a PendingReplay on the view model.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Records the game as replay steps; once the game is over, offers them as the pending replay. */
public final class HDRoundDelegate {
    public final GameViewModel viewModel;
    public final ArrayList<PlayStep> steps = new ArrayList<>();
    public boolean finished;
    /** The state of the last recorded step. */
    public GameState lastState;
    /** A state that came without an event, recorded before the next event's step. */
    public GameState pendingState;
    public String pendingSummary;
    public long lastTime;

    public HDRoundDelegate(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Adds one step. summary is every player's held card ids, "," between ids and ";" between
     * players, or null when unknown; the step waits as long as the game took since the last one.
     */
    public void record(GameState state, GameEvent event, String summary) {
        long now = SystemClock.elapsedRealtime();
        // The first step always lasts 0; steps recorded at 1000 ms and then 1750 ms get durations
        // 0 and 750.
        long duration = steps.isEmpty() ? 0L : now - lastTime;
        lastTime = now;
        steps.add(new PlayStep(state, parseHands(summary), event, duration));
        lastState = state;
        pendingState = null;
        pendingSummary = null;
        if (state.over) {
            finished = true;
            // The steps are copied, so later records do not change the offered replay; another
            // over state replaces it.
            viewModel.pendingReplay = new PendingReplay(viewModel.replayStore, new ArrayList<>(steps));
        }
    }

    static List<List<Integer>> parseHands(String summary) {
        if (summary == null) return null;
        ArrayList<List<Integer>> hands = new ArrayList<>();
        // Limit -1 keeps trailing empty piles, so "1,2;" gives two hands, [1, 2] and []. Empty ids
        // are skipped, and a non-numeric id throws NumberFormatException.
        for (String pile : summary.split(";", -1)) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (String id : pile.split(",")) {
                if (!id.isEmpty()) ids.add(Integer.valueOf(id));
            }
            hands.add(ids);
        }
        return hands;
    }
}
