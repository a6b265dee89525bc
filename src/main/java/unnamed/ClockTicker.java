/*
 * Runnable that asks the game screen to update its turn clock each time it runs; it keeps an id
 * beside the activity.
 */
package unnamed;

import com.pritenor.hotdeath.GameActivity;

/** One tick of the turn clock. */
public final class ClockTicker implements Runnable {
    public final int id;
    public final GameActivity activity;

    public ClockTicker(int id, GameActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateClock();
    }
}
