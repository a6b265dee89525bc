/*
 * Dialog click handler for choosing the deal size; it maps the clicked index to its entry in
 * R.array.deal_values and sends a DealAction with that number.
 */
package unnamed;

import android.content.DialogInterface;

import com.pritenor.hotdeath.GameActivity;
import com.pritenor.hotdeath.R;

/** Deals hands of the size picked from R.array.deal_values. */
public final class DealChoiceListener implements DialogInterface.OnClickListener {
    public final int id;
    public final GameActivity activity;

    public DealChoiceListener(int id, GameActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used as an index into deal_values, so the dialog's list must follow that
        // array's order. An entry that is not a whole number makes parseInt throw
        // NumberFormatException.
        String value = activity.getResources().getStringArray(R.array.deal_values)[which];
        activity.session.sendMessage(new DealAction(Integer.parseInt(value)));
    }
}
