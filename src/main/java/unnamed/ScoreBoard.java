package unnamed;

import java.util.ArrayDeque;

/** The latest plays of the game, newest first. */
public final class ScoreBoard extends ArrayDeque<RecentPlay> {
}
