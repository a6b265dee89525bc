/*
 * Handles back on the game screen, acting as both the converter called for the press and the
 * dialog's click listener. With no game, or a finished one, it leaves at once by calling its own
 * onClick. Otherwise it asks in a dialog whose confirm button leads to the same onClick, and
 * cancel simply closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pritenor.hotdeath.GameActivity;
import com.pritenor.hotdeath.R;

/**
 * Back on the game screen: a running game asks first. Leaving closes a multiplayer game; a local
 * game is saved by onPause() for Continue.
 */
public final class BackPressHandler implements Converter, DialogInterface.OnClickListener {
    public final int id;
    public final GameActivity activity;

    public BackPressHandler(int id, GameActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object convert(Object callback) {
        GameState g = activity.currentState();
        if (g == null || g.over) {
            // Called directly with a null dialog, which is fine because onClick reads neither
            // argument.
            onClick(null, DialogInterface.BUTTON_POSITIVE);
        } else {
            AlertBuilder b = new AlertBuilder(activity);
            b.setTitle(R.string.leave_title);
            b.params.message = activity.getText(R.string.leave_message);
            b.setPositiveButton(R.string.leave_yes, this);
            b.setNegativeButton(android.R.string.cancel, null);
            b.show();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A multiplayer game closes its session before the screen finishes; a local game just
        // finishes.
        if (activity.vm.isMultiplayer()) activity.session.close();
        activity.finish();
    }
}
