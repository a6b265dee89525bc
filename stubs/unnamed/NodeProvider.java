package unnamed;

// Stand-in for androidx.customview.widget.ExploreByTouchHelper.MyNodeProvider: builds the nodes
// through the helper, keeps accessibility and input focus on the helper's ids, and hands every
// other action on a virtual view (click, long click) to the table.

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class NodeProvider extends AccessibilityNodeProviderCompat {
    private final TableAccessibilityHelper helper;

    public NodeProvider(TableAccessibilityHelper helper) {
        this.helper = helper;
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return helper.createNodeForVirtualView(virtualViewId);
    }

    @Override
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        int id = focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ? helper.accessibilityFocusedId : helper.keyboardFocusedId;
        return id == Integer.MIN_VALUE ? null : createAccessibilityNodeInfo(id);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        TableView host = helper.hostView;
        if (virtualViewId == -1) {
            return ViewCompat.performAccessibilityAction(host, action, arguments);
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
                // Only isEnabled is checked here; ExploreByTouchHelper also refuses the focus when
                // touch exploration is off.
                if (helper.accessibilityFocusedId == virtualViewId || !helper.accessibilityManager.isEnabled()) {
                    return false;
                }
                moveFocus(true, virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED,
                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                if (helper.accessibilityFocusedId != virtualViewId) {
                    return false;
                }
                moveFocus(true, Integer.MIN_VALUE, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED, 0);
                return true;
            case AccessibilityNodeInfo.ACTION_FOCUS:
                if (helper.keyboardFocusedId == virtualViewId || !host.isFocused() && !host.requestFocus()) {
                    return false;
                }
                moveFocus(false, virtualViewId, 0, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                return true;
            case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
                if (helper.keyboardFocusedId != virtualViewId) {
                    return false;
                }
                moveFocus(false, Integer.MIN_VALUE, 0, 0);
                return true;
            default:
                // Every other action, scrolls included, reaches the table as a plain click unless
                // it is a long click, and arguments are dropped; ExploreByTouchHelper passes the
                // action and its arguments to onPerformActionForVirtualView.
                return host.act$app(virtualViewId, action == AccessibilityNodeInfo.ACTION_LONG_CLICK);
        }
    }

    /** Moves accessibility or input focus to id, sending oldEvent for the old holder and newEvent for id. */
    private void moveFocus(boolean accessibility, int id, int oldEvent, int newEvent) {
        int old = accessibility ? helper.accessibilityFocusedId : helper.keyboardFocusedId;
        if (accessibility) {
            helper.accessibilityFocusedId = id;
        } else {
            helper.keyboardFocusedId = id;
        }
        helper.hostView.invalidate();
        if (oldEvent != 0) {
            helper.sendEventForVirtualView(old, oldEvent);
        }
        if (newEvent != 0) {
            helper.sendEventForVirtualView(id, newEvent);
        }
    }
}
