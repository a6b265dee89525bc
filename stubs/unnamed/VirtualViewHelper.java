package unnamed;

// Stand-in for androidx.core.view.AccessibilityDelegateCompat as ExploreByTouchHelper extends it:
// the app's code reads its private original delegate as delegate and overrides
// onInitializeAccessibilityNodeInfo with the NodeInfoBuilder form.

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class VirtualViewHelper extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoBuilder(info.unwrap()));
    }

    public abstract void onInitializeAccessibilityNodeInfo(View host, NodeInfoBuilder info);
}
