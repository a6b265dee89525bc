package unnamed;

// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl, the base of callable references: the
// code calls it under this name.
public abstract class BaseAction {
    /**
     * Compared by identity here, unlike Kotlin's function references.
     */
    public final Object receiver;
    public final Class owner;
    public final String name;

    /** Nothing here reads the arity, signature, flags or mode. */
    public BaseAction(int arity, Object receiver, Class owner, String name, String signature,
                      int flags, int mode) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }
}
