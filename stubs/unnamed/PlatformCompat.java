package unnamed;

// Stand-in for the index message of kotlin.collections.AbstractList's position checks: "index: 4,
// size: 3".
public final class PlatformCompat {
    public static String outOfBoundsMessage(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
