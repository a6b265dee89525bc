/*
 * Item click listener for the catalogue grid: it looks up the tapped position in its faces list
 * and opens that card's help on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pritenor.hotdeath.GameActivity;

import java.util.List;

/** Opens the help of the card tapped in the catalogue. */
public final class CardClickListener implements AdapterView.OnItemClickListener {
    public final GameActivity activity;
    public final List faces;

    public CardClickListener(GameActivity activity, List faces) {
        this.activity = activity;
        this.faces = faces;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list must match the one the adapter shows, or a tap opens the help of another card.
        activity.showCardHelp((CardFace) faces.get(position));
    }
}
