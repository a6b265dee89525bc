package unnamed;

/** Hands a connection the host accepted to the advertiser's current onAccept. */
public final class ResultHandler implements Converter {
    public final AdvertiseRequest advertiser;

    /** The first argument is the shrinker's own; it changes nothing here. */
    public ResultHandler(int unused, AdvertiseRequest advertiser) {
        this.advertiser = advertiser;
    }

    @Override
    public Object convert(Object connection) {
        return advertiser.onAccept.convert(connection);
    }
}
