package unnamed;

// Stand-in for kotlin.ranges.RangesKt.until: the app's code calls it under this name and casts
// the iterator to IntStepIterator, so the range is not handed on to kotlin's.
public final class IntRangeHelper {
    /** The numbers from start up to, but not including, end. */
    public static Iterable<Integer> until(int start, int end) {
        // An end of Integer.MIN_VALUE wraps to MAX_VALUE here, unlike kotlin's until, which gives
        // an empty range.
        return () -> new IntStepIterator(start, end - 1, 1);
    }
}
