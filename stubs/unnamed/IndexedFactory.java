package unnamed;

// Stand-in for the factory a library slot buffer keeps statically: the code gives it only a
// capacity, which nothing reads.
public final class IndexedFactory {
    public IndexedFactory(int capacity) {
    }
}
