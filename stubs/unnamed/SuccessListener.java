package unnamed;

// Stand-in for com.google.android.gms.tasks.OnSuccessListener.
public interface SuccessListener extends TaskListener {
    /**
     * Takes an untyped result, unlike the generic OnSuccessListener.
     */
    void onSuccess(Object result);
}
