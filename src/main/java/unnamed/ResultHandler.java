/*
 * A Converter that passes each accepted connection on to the advertiser and returns whatever its
 * onAccept returns.
 */
package unnamed;

/** Hands a connection the host accepted to the advertiser's current onAccept. */
public final class ResultHandler implements Converter {
    public final AdvertiseRequest advertiser;

    /** Nothing here depends on the int argument. */
    public ResultHandler(int unused, AdvertiseRequest advertiser) {
        this.advertiser = advertiser;
    }

    @Override
    public Object convert(Object connection) {
        // onAccept is read at each call, so replacing it on the advertiser redirects later
        // connections.
        return advertiser.onAccept.convert(connection);
    }
}
