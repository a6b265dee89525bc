/*
 * Mutable holder for what the host's advertising needs; it has no constructor, so callers set all
 * four fields.
 */
package unnamed;

/**
 * The host's Nearby advertising: its client, its open connections, where accepted connections go
 * (onAccept, given each ClientConnection) and where errors go (onError, given the message).
 */
public final class AdvertiseRequest {
    public NearbyLink client;
    public EndpointStore store;
    public Converter onAccept;
    public Converter onError;
}
