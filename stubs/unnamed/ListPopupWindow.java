package unnamed;

// Stand-in for androidx.appcompat.widget.ListPopupWindow under the names R8 gave its fields: r is
// the resize runnable, v the handler, z the popup window. Nothing here builds one; the app's
// code only receives it.

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class ListPopupWindow {
    public PopupRunnable r;
    public final Handler v = new Handler(Looper.getMainLooper());
    public PopupWindow z;
}
