package unnamed;

// Stand-in for Play services' RegistrationMethods and its builder: a listener holder with the calls
// that register and unregister it.
public final class RegistrationBuilder {
    public ListenerHandle holder;
    public ResultConsumer registerCall;
    public ResultConsumer unregisterCall;
    public int methodKey;

    /** The filled-in builder is the registration. */
    public RegistrationBuilder build() {
        // Returns itself without the library builder's checks that the register and unregister
        // calls and the holder are set.
        return this;
    }
}
