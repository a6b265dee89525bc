/*
 * Cancellation exception that carries the coroutine Job it concerns; the job field is transient,
 * so serialization drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
   public final transient Job job;

   public JobCancellationException(String message, Job job) {
      super(message);
      this.job = job;
   }
}
