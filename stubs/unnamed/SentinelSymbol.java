package unnamed;

// Stand-in for kotlinx.coroutines.internal.Symbol: a unique marker object compared by identity; the
// int is the flags word R8 left on the constructor.
public final class SentinelSymbol {
    public final String symbol;

    public SentinelSymbol(String symbol, int flags) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
