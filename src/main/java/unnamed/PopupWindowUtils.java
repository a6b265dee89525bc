/*
 * Passes the touch-modal flag straight to PopupWindow.setTouchModal, an API 29 method.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowUtils {
    public static void setTouchModal(PopupWindow popupWindow, boolean flag) {
        popupWindow.setTouchModal(flag);
    }
}
