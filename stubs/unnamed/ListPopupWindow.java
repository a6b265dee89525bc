package unnamed;

// Stand-in for androidx.appcompat.widget.ListPopupWindow under the names R8 gave its fields: r is
// the resize runnable, v the handler, z the popup window.

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public final PopupRunnable r;
    public final Handler v = new Handler(Looper.getMainLooper());
    public final PopupWindow z;

    public ListPopupWindow(PopupWindow popup, PopupRunnable resize) {
        this.z = popup;
        this.r = resize;
    }
}
