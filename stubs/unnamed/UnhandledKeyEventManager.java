package unnamed;

// Stand-in for androidx.core.view.ViewCompat.UnhandledKeyEventManager: the views with unhandled-key
// listeners, the keys captured per key code and the last event seen.

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList registeredViews = new ArrayList();

    public WeakHashMap<View, Boolean> viewsWithListeners;
    public SparseArray<Object> capturedKeys;
    public Reference lastDispatchedEvent;
}
