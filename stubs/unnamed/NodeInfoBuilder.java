package unnamed;

// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat: the app's code
// reads its private wrapped node (mInfo) as info and writes mVirtualDescendantId as virtualViewId.

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeInfoBuilder extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;
    public int virtualViewId = -1;

    @SuppressWarnings("deprecation")
    public NodeInfoBuilder(AccessibilityNodeInfo info) {
        super((Object) info);
        this.info = info;
    }
}
