package unnamed;

// Stand-in for the comparator kotlin.comparisons.compareBy(vararg selectors) builds: compares by
// each selector in turn.
public final class CardComparator implements java.util.Comparator<Object> {
    private final java.util.Comparator<Object> comparator;

    public CardComparator(CardSelector[] selectors) {
        this.comparator = kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
