/*
 * Converter run when a lobby client's link to the host ends; it puts the host's reason, or a
 * generic lost-connection text, on the multiplayer screen and returns Done.
 */
package unnamed;

import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.R;

/** The client lost the host while in the lobby: shows why (the host's reason, if it gave one). */
public final class ChannelCallback implements Converter {
    public final MultiplayerActivity activity;
    public final int kind;

    public ChannelCallback(MultiplayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object convert(Object reason) {
        // A null reason means the link dropped without a bye from the host, so the string resource
        // is shown instead.
        activity.showError(reason != null ? (String) reason : activity.getString(R.string.mp_connection_lost));
        return Done.INSTANCE;
    }
}
