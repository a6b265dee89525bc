package unnamed;

import android.view.View;
import android.widget.Button;

/** Runs the action of a game screen button. */
public final class ActionButtonClick implements View.OnClickListener {
    public final Button button;
    public final ActionHandler action;
    public final int id;

    public ActionButtonClick(Button button, ActionHandler action, int id) {
        this.button = button;
        this.action = action;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
