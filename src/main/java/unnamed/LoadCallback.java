/*
 * Receives a loaded replay's list of PlayStep and stores it on the replay screen. It reveals the
 * show-all button when any step carries hands, then asks the screen to start. It returns Unit as
 * the callback's result.
 */
package unnamed;

import android.view.View;

import com.pritenor.hotdeath.ReplayActivity;

import java.util.List;

/** A replay's steps have loaded: the replay screen takes them and starts when its table is ready. */
public final class LoadCallback implements Converter {
    public final int kind;
    public final ReplayActivity activity;

    public LoadCallback(int kind, ReplayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object convert(Object arg) {
        List<PlayStep> steps = (List<PlayStep>) arg;
        activity.plays = steps;
        // Show all is offered only when the steps recorded every player's cards.
        for (PlayStep step : steps) {
            if (step.hands != null) {
                activity.showAllButton.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Runs after plays is set, so the start sees the steps.
        activity.startWhenReady();
        return kotlin.Unit.INSTANCE;
    }
}
