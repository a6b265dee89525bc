package unnamed;

// Stand-in for kotlin.jvm.functions.Function1, whose invoke the code calls convert: the app's
// code calls it under this name.
public interface Converter extends kotlin.jvm.functions.Function1<Object, Object> {
    Object convert(Object arg);

    @Override
    default Object invoke(Object arg) {
        return convert(arg);
    }
}
