package unnamed;

// Stand-in for kotlin.jvm.internal.Lambda with its result type fixed to Object, so a lambda class
// can also implement Converter (Function1): hands on to the real base.
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
