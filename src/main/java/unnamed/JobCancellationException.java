package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
   /**
    * Marked transient, so the job is not serialized along with the exception.
    */
   public final transient Timer job;

   public JobCancellationException(String message, Timer job) {
      super(message);
      this.job = job;
   }
}
