/*
 * Keeps one ThreadInstance per thread, held through a WeakReference in a ThreadLocal, so it can be
 * collected and is then recreated on the next call. The static initializer also builds and
 * configures an AutoTransition and creates the shared pendingList, which starts empty.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal instances;
    public static final ArrayList pendingList;

    static {
        // The default transition is built here but not kept.
        AutoTransition transition = new AutoTransition();
        transition.y = new ArrayList();
        transition.z = true;
        transition.B = false;
        transition.C = 0;
        transition.I();
        instances = new ThreadLocal();
        pendingList = new ArrayList();
    }

    public static ThreadInstance getThreadInstance() {
        WeakReference weakReference = (WeakReference)instances.get();
        ThreadInstance threadInstance;
        // A missing reference and a cleared one both lead to a new instance, stored for this
        // thread only.
        if (weakReference == null || (threadInstance = (ThreadInstance)weakReference.get()) == null) {
            threadInstance = new ThreadInstance();
            instances.set(new WeakReference(threadInstance));
        }
        return threadInstance;
    }
}
