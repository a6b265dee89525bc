package unnamed;

// Stand-in for androidx.core.view.ViewCompat's key-event statics (the library keeps them
// package-private): viewMap is its per-view map; dispatchBeforeCallback offers an unhandled key to
// the listeners added with ViewCompat.addOnUnhandledKeyEventListener, deepest view first.

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewKeyCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static boolean dispatchBeforeCallback(View root, KeyEvent event) {
        // Unlike ViewCompat, this records no captured key for the consuming view on a key down and
        // still dispatches on API 28 and later.
        return root != null && dispatchInOrder(root, event) != null;
    }

    private static View dispatchInOrder(View view, KeyEvent event) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatchInOrder(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList listeners = (ArrayList) view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}
