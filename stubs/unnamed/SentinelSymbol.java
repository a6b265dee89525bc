package unnamed;

// Stand-in for kotlinx.coroutines.internal.Symbol: a unique marker object compared by identity; the
// int is the flags word R8 left on the constructor.
public final class SentinelSymbol {
    /** Nothing here prints the symbol's name. */
    public SentinelSymbol(String symbol, int flags) {
    }
}
