package unnamed;

// Stand-in for the factory a library slot buffer keeps statically: the code gives it only a
// capacity.
public final class IndexedFactory {
    public final int capacity;

    public IndexedFactory(int capacity) {
        this.capacity = capacity;
    }
}
