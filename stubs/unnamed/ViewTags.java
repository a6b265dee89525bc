package unnamed;

// Stand-in for the private static per-view map of androidx.core.view.ViewCompat
// (sViewPropertyAnimatorMap), which the app's code reads as ViewTags.tags.

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap tags = new WeakHashMap();
}
