package unnamed;

// Stand-in for the exception Play services throws when the Gservices provider cannot be reached.
public final class GservicesException extends Exception {
    public GservicesException(String message) {
        super(message);
    }
}
