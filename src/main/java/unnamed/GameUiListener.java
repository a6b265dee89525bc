/*
 * Holds only the game activity it was given; GameViewModel keeps one in its uiListener field.
 */
package unnamed;

import com.pritenor.hotdeath.GameActivity;

/** The game screen that shows the view model's game while it exists. */
public final class GameUiListener {
    public final GameActivity activity;

    public GameUiListener(GameActivity activity) {
        this.activity = activity;
    }
}
