package unnamed;

// Stand-in for kotlin's synchronized Lazy (kotlin.LazyKt.lazy), which it hands on to: the
// code calls it under this name.
public final class LazyHolder implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public LazyHolder(kotlin.jvm.functions.Function0<?> initializer) {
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
