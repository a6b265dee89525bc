/*
 * Handles Save on the end-of-game replay dialog: it reads the typed name, saves the pending replay
 * under it and marks the replay handled on the activity's view model.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pritenor.hotdeath.GameActivity;

/** Save on the game-end replay dialog: saves under the typed name, or the default when empty. */
public final class ReplaySaveListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;
    public final EditText input;
    public final Cancellable replay;
    public final String defaultName;

    public ReplaySaveListener(GameActivity activity, EditText input, Cancellable replay, String defaultName) {
        this.activity = activity;
        this.input = input;
        this.replay = replay;
        this.defaultName = defaultName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first means a name made only of spaces also falls back to defaultName; replay
        // must be a PendingReplay for the cast that follows.
        String name = input.getText().toString().trim();
        ((PendingReplay) replay).save(name.isEmpty() ? defaultName : name);
        activity.vm.replayHandled = true;
    }
}
