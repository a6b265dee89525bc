/*
 * Adapts an ActionHandler to a view click listener: every click runs the stored action once,
 * whatever view fired it, and id is held but not read here.
 */
package unnamed;

import android.view.View;

/** Runs the action of a button. */
public class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final ActionHandler action;

    public ActionClickListener(int id, ActionHandler action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
