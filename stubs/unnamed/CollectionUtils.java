package unnamed;

// Stand-in for kotlin.collections.CollectionsKt helpers: the decompiled code calls it under this
// name.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static java.util.List concat(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static java.util.List plus(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static Object getOrNull(int index, java.util.List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object lastOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return CollectionHelpers.sizeOrDefault(iterable);
    }

    /**
     * Joins the elements, each turned into text by transform (or String.valueOf without one). A
     * null prefix or postfix is left out; defaults carries Kotlin's default-argument bits and
     * changes nothing else.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Converter transform, int defaults) {
        StringBuilder b = new StringBuilder();
        if (prefix != null) b.append(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) b.append(separator);
            first = false;
            b.append(transform != null ? transform.convert(item) : String.valueOf(item));
        }
        if (postfix != null) b.append(postfix);
        return b.toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix,
                              CharSequence postfix, Converter transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
