package unnamed;

import android.view.View;

// Stand-in for androidx.appcompat.widget.TooltipCompat.Api26Impl: the platform tooltip of API 26 and later.
public final class TooltipApi26 {
    private TooltipApi26() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
