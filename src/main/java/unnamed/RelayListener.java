/*
 * A Converter that takes the room code the relay assigned and shows it on the multiplayer screen
 * through the mp_room_code format string, then returns Done.
 */
package unnamed;

import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.R;

/** Shows the room code the relay gave the host, for the other players to enter. */
public final class RelayListener implements Converter {
    public final MultiplayerActivity activity;
    public final int kind;

    public RelayListener(MultiplayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object convert(Object code) {
        activity.showStatus(activity.getString(R.string.mp_room_code, code));
        return Done.INSTANCE;
    }
}
