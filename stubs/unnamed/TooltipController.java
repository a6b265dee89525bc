package unnamed;

// Stand-in for androidx.appcompat.widget.TooltipCompatHandler (package-private): the tooltip of one
// anchor view below API 26, with the pending (hover) and active (long-click) handlers; the showing
// is handed to appcompat's TooltipCompat.

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class TooltipController {
    public static TooltipController hoverInstance;
    public static TooltipController longClickInstance;

    public final View anchorView;

    public TooltipController(View anchorView, CharSequence text) {
        this.anchorView = anchorView;
        TooltipCompat.setTooltipText(anchorView, text);
    }

    /**
     * Only stores the controller; TooltipCompatHandler's setPendingHandler also cancels the old
     * pending show and schedules the new one.
     */
    public static void setHoverInstance(TooltipController controller) {
        hoverInstance = controller;
    }

    /** Takes the tooltip off its anchor view. */
    public void hide() {
        if (longClickInstance == this) {
            longClickInstance = null;
        }
        TooltipCompat.setTooltipText(anchorView, null);
    }
}
