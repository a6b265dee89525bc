/*
 * Attached on the main thread to a connection request's pending task. It passes the exception's
 * message, which may be null, to onError.
 */
package unnamed;

/** Tells the joining side's onError when discovery or a connection request fails. */
public final class NearbyErrorListener implements FailureListener {
    public final NearbyClient nearby;

    public NearbyErrorListener(NearbyClient nearby) {
        this.nearby = nearby;
    }

    @Override
    public void onFailure(Exception e) {
        nearby.onError.convert(e.getMessage());
    }
}
