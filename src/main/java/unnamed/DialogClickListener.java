/*
 * One click handler class that serves three dialogs, chosen by action. owner and payload are cast
 * to the types that action needs, so whoever creates the listener must pass the matching pair, or
 * the casts throw ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritenor.hotdeath.GameActivity;
import com.pritenor.hotdeath.Main;
import com.pritenor.hotdeath.ReplayActivity;

import java.util.List;

/**
 * 0 discards the replay offered at game end, 1 sends the chosen victim, 3 opens the chosen saved
 * replay.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int action;

    public DialogClickListener(Object owner, Object payload, int action) {
        this.owner = owner;
        this.payload = payload;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                GameActivity activity = (GameActivity) owner;
                ((Cancellable) payload).cancel();
                activity.vm.replayHandled = true;
                break;
            }
            case 1: {
                GameActivity activity = (GameActivity) owner;
                // which is the clicked row, so the dialog must list victims in the same order as
                // PromptVictim.options. With options [A, B], a click on row 1 sends
                // VictimAction(B).
                Seat victim = ((PromptVictim) payload).options.get(which);
                activity.session.sendMessage(new VictimAction(victim));
                break;
            }
            // Every action other than 0 and 1 lands here, so 3 and any unlisted value open a
            // replay with Main as the owner.
            default: {
                Main main = (Main) owner;
                // The clicked row picks from the payload list, so the list shown must be in the
                // same order. The replay's id, title and timestamp go to ReplayActivity as intent
                // extras.
                Replay replay = (Replay) ((List<?>) payload).get(which);
                main.startActivity(new Intent(main, ReplayActivity.class)
                        .putExtra("replay_id", replay.id)
                        .putExtra("replay_name", replay.title)
                        .putExtra("replay_saved_at", replay.timestamp));
            }
        }
    }
}
