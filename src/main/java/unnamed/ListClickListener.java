/*
 * Item-click listener whose handler casts the adapter view to ListView and does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> a, View v, int position, long id) {
        // The cast throws ClassCastException if the adapter view is not a ListView.
        ListView lv = (ListView) a;
    }
}
