/*
 * Gives access to a coroutine Job together with a separate cancellation flag.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobHolder {
    boolean isCancelled();

    Job getJob();
}
