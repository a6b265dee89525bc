package unnamed;

// Stand-in for the kotlin.Lazy that lazy { ... } builds: the value is computed once by the
// initializer.
public final class LazyFlag implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public LazyFlag(ActionHandler initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
