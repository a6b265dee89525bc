package unnamed;

// Stand-in for the selector type of kotlin.comparisons.compareBy, (T) -> Comparable<*>?.
public interface CardSelector extends kotlin.jvm.functions.Function1<Object, Comparable<?>> {
}
