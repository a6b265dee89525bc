package unnamed;

// Stand-in for kotlin.jvm.functions.Function1 used to look up a seat's name: the app's code
// calls it under this name.
public interface NameLookup extends Converter {
    default Object lookup(Object key) {
        return convert(key);
    }
}
