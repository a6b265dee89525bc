/*
 * Callback for a failed task.
 */
package unnamed;

// Stand-in for com.google.android.gms.tasks.OnFailureListener.
public interface FailureListener extends TaskListener {
    void onFailure(Exception e);
}
