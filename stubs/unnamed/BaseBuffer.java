package unnamed;

// Stand-in for the base of a library slot buffer: all the code asks of it is clear().
public abstract class BaseBuffer {
    public abstract void clear();
}
