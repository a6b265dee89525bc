package unnamed;

// Stand-in for the Gservices cache of Play services: values read from the Gservices provider, kept
// until the provider reports a change. version is replaced on every reload, so a value read under
// an older version is not cached.

import android.content.ContentResolver;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GservicesDelegate {
    public static final GservicesDelegate instance = new GservicesDelegate();

    private final AtomicBoolean stale = new AtomicBoolean();
    public HashMap<String, String> stringCache;
    public final HashMap<String, Object> booleanCache = new HashMap<>();
    public Object version;

    /** Loads the cache on first use and clears it after the provider changed; call under the lock. */
    public void ensureLoaded(ContentResolver resolver) {
        if (stringCache == null) {
            stale.set(false);
            stringCache = new HashMap<>(16, 1.0f);
            version = new Object();
            resolver.registerContentObserver(GservicesContract.CONTENT_URI, true, new ResolverObserver(stale));
        } else if (stale.getAndSet(false)) {
            stringCache.clear();
            booleanCache.clear();
            version = new Object();
        }
    }
}
