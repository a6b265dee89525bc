package unnamed;

// Stand-in for the colour-list cache statics of androidx.core.content.res.ResourcesCompat: one
// SparseArray of entries per resources and theme.

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorStateListCache {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> cache = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static void addToCache(ColorCacheKey key, int id, ColorStateList value, Resources.Theme theme) {
        synchronized (cacheLock) {
            SparseArray<ColorCacheEntry> entries = cache.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                cache.put(key, entries);
            }
            entries.append(id, new ColorCacheEntry(value, key.resources.getConfiguration(), theme));
        }
    }
}
