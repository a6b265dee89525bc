/*
 * Click listener for a game-screen button: the constructor hands only id and action to the
 * superclass, so a click runs that action.
 */
package unnamed;

import android.widget.Button;

/** Runs the action of a game screen button, as ActionClickListener does for any button. */
public final class ActionButtonClick extends ActionClickListener {
    public ActionButtonClick(Button button, ActionHandler action, int id) {
        super(id, action);
    }
}
