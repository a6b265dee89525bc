package unnamed;

// Stand-in for kotlin.ranges.IntProgressionIterator: the app's code calls it under this name.
public final class IntStepIterator implements java.util.Iterator<Integer> {
    private final int step;
    private final int last;
    private int next;
    public boolean hasMore;

    /** Counts from first to last, both included, in steps of step. */
    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        if (!hasMore) throw new java.util.NoSuchElementException();
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
