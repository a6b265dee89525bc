/*
 * Touch listener that times the ListPopupWindow's runnable r on its handler v from down and up
 * events inside popup window z, and never consumes the touch.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchHandler implements View.OnTouchListener {
    public final ListPopupWindow popup;

    public PopupTouchHandler(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        ListPopupWindow parent = this.popup;
        PopupRunnable hideTask = parent.r;
        Handler h = parent.v;
        PopupWindow dock = parent.z;

        int act = evt.getAction();
        // Coordinates are truncated to int and tested against [0, width) and [0, height) of z, so
        // a down at x equal to the width counts as outside.
        int x = (int) evt.getX();
        int y = (int) evt.getY();

        // A down inside the popup's bounds posts hideTask after 250 ms, and an up cancels it.
        if (act == MotionEvent.ACTION_DOWN && dock != null && dock.isShowing() && x >= 0 && x < dock.getWidth() && y >= 0
                && y < dock.getHeight()) {
            h.postDelayed(hideTask, 250L);
        } else if (act == MotionEvent.ACTION_UP) {
            h.removeCallbacks(hideTask);
        }
        // Returning false leaves the event to the view's normal handling.
        return false;
    }
}
