package unnamed;

// Stand-in for androidx.appcompat.widget.TooltipCompat.Api26Impl: the platform tooltip of API 26
// and later.

import android.view.View;

public final class TooltipApi26 {
    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
