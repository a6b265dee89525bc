package unnamed;

// Stand-in for the library static holder whose class Defaults loads; nothing else of it is used.
public final class ServiceLocator {
    public static final ServiceHolder holder = new ServiceHolder();
}
