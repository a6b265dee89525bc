package unnamed;

// Stand-in for the object ServiceLocator holds; the code reads it only to load the class.
public final class ServiceHolder {
}
