/*
 * Grid adapter for the card catalogue: each position in faces becomes a vertical cell with the
 * card's picture above its name. A cell is built once and then reused through convertView, and
 * only its picture and text are reset for each position. familyFriendly is passed to AppHelpers to
 * pick both the picture and the name.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritenor.hotdeath.GameActivity;

import java.util.List;

/** The card catalogue's grid: each card's picture with its name below. */
public final class CardAdapter extends BaseAdapter {
    public final GameActivity activity;
    public final List faces;
    public final boolean familyFriendly;

    public CardAdapter(GameActivity activity, List faces, boolean familyFriendly) {
        this.activity = activity;
        this.faces = faces;
        this.familyFriendly = familyFriendly;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, since the list has no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        // The code below relies on a reused cell already holding the image at child 0 and the name
        // at child 1.
        if (cell == null) {
            cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // Sizes are converted from dp, so the 60 by 90 dp picture keeps its physical size at
            // any screen density.
            int pad = activity.dpToPx(4);
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            cell.addView(image, new LinearLayout.LayoutParams(activity.dpToPx(60), activity.dpToPx(90)));
            TextView name = new TextView(activity);
            name.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.addView(name);
        }
        // faces must hold CardFace values; any other element fails this cast.
        CardFace face = (CardFace) faces.get(position);
        ((ImageView) cell.getChildAt(0)).setImageResource(AppHelpers.getCardDrawable(face, familyFriendly));
        ((TextView) cell.getChildAt(1)).setText(AppHelpers.getCardName(activity, face, familyFriendly));
        return cell;
    }
}
