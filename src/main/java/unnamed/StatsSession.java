/*
 * The score board lives as long as the session. The store and the two Boolean flags start null
 * until they are set.
 */
package unnamed;

/** What the statistics keep between the events of one game. */
public final class StatsSession {
    public final ScoreBoard scores = new ScoreBoard();
    public final PrefsHolder settings;
    public CandidateStore candidateStore;
    public Boolean lastRoundOver;
    public Boolean lastGameOver;

    public StatsSession(PrefsHolder settings) {
        this.settings = settings;
    }
}
