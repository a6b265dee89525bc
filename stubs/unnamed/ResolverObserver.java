package unnamed;

// Stand-in for the Play services observer of the Gservices provider: a change marks the cache that
// registered it as stale.

import android.database.ContentObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResolverObserver extends ContentObserver {
    private final AtomicBoolean stale;

    public ResolverObserver(AtomicBoolean stale) {
        super(null);
        this.stale = stale;
    }

    @Override
    public void onChange(boolean selfChange) {
        stale.set(true);
    }
}
