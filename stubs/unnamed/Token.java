package unnamed;

// Stand-in for the Play services marker that goes with a payload in parcel form when no file or
// stream has to be closed after sending.
public final class Token {
    public static final Token INSTANCE = new Token();

    private Token() {
    }
}
