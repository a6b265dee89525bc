package unnamed;

// Stand-in for the type the Nearby stubs of Play services hold their listener in (a ListenerHolder;
// ListenerHandle here).
public interface EndpointListener {
}
