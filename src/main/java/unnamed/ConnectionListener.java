/*
 * Failure listener for starting advertising; it forwards the exception's message, which can be
 * null, to the advertiser's onError converter.
 */
package unnamed;

/** Tells the host's onError when advertising could not start. */
public final class ConnectionListener implements FailureListener {
    public final AdvertiseRequest advertiser;

    public ConnectionListener(AdvertiseRequest advertiser) {
        this.advertiser = advertiser;
    }

    @Override
    public void onFailure(Exception e) {
        advertiser.onError.convert(e.getMessage());
    }
}
