package unnamed;

// Stand-in for kotlinx.coroutines.JobSupport as ScopedJob uses it: the state slot (read through
// stateUpdater), initParentJob under the name initParent, and the two flags its subclass gives.

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobSupport {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");

    public volatile Object state;

    /** Nothing here reads whether the job starts active. */
    public JobSupport(boolean active) {
    }

    /** Links this job under parent: the state becomes the node that leads to the parent. */
    public void initParent(JobSupport parent) {
        if (parent != null) {
            // kotlinx.coroutines starts the parent and attaches the child, keeping that handle
            // outside state.
            state = new ListNode(parent);
        }
    }

    public abstract boolean isCompleted();

    public abstract boolean isScopedCancellation();
}
