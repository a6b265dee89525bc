package unnamed;

import java.util.WeakHashMap;

// Stand-in for the private static per-view map of androidx.core.view.ViewCompat
// (sViewPropertyAnimatorMap), which the decompiled code reads as ViewTags.tags.
public final class ViewTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTags() {
    }
}
