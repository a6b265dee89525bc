package unnamed;

/** Holds the multiplayer game that the lobby hands to the game screen (startup mode 3). */
public final class ResourcesCompatCache {
    public static ConnectionStarter current;

    private ResourcesCompatCache() {
    }
}
