/*
 * Handles long presses in the saved-replay list by asking before deleting. Confirming queues the
 * file deletion on ReplayStore's background thread, closes the list dialog and has Main load the
 * list again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.pritenor.hotdeath.Main;
import com.pritenor.hotdeath.R;

import java.util.List;

/** Long press on a saved replay in the list: delete it after a confirmation, then list again. */
public final class ReplayLongClick implements AdapterView.OnItemLongClickListener {
    public final AlertDialog dialog;
    public final Main main;
    public final ReplayStore store;
    public final List replays;

    public ReplayLongClick(AlertDialog dialog, Main main, ReplayStore store, List replays) {
        this.dialog = dialog;
        this.main = main;
        this.store = store;
        this.replays = replays;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes replays directly, so the list must be in the same order as the adapter.
        Replay replay = (Replay) replays.get(position);
        new AlertDialog.Builder(main)
                .setTitle(replay.title)
                .setMessage(R.string.replay_delete_message)
                .setPositiveButton(R.string.replay_delete, (d, which) -> {
                    // On the replay thread like every other file access; the list below queues after it.
                    ReplayStore.BACKGROUND.execute(() -> store.delete(replay));
                    // The list dialog is closed before the reload, so it is not left showing the
                    // deleted entry.
                    dialog.dismiss();
                    main.loadFromStorage();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
