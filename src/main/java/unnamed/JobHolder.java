package unnamed;

/**
 * Exposes a job together with its cancelled state.
 */
public interface JobHolder {
    boolean isCancelled();

    Job getJob();
}
