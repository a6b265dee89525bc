package unnamed;

// Stand-in for kotlin.collections.CollectionsKt helpers: the app's code calls it under this
// name.
public final class CollectionUtils {
    public static java.util.List concat(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static java.util.List plus(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static Object getOrNull(int index, java.util.List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    public static Object lastOrNull(java.util.List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /**
     * Joins the elements, each turned into text by transform (which gives a String) or as they
     * are. A null prefix or postfix is left out; defaults carries Kotlin's default-argument bits
     * and changes nothing else.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Converter transform, int defaults) {
        // Unlike Kotlin's default-argument call, a null separator is passed on as is, not replaced
        // by ", ".
        return kotlin.collections.CollectionsKt.joinToString(items, separator,
                prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...",
                (kotlin.jvm.functions.Function1) transform);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
                              CharSequence postfix, Converter transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
