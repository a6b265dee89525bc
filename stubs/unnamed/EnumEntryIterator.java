package unnamed;

// Stand-in for the iterator over an enum's entries that kotlin's for loop uses: hands on to
// kotlin's array iterator.
public final class EnumEntryIterator implements java.util.Iterator<Object> {
    private final java.util.Iterator<Object> entries;

    public EnumEntryIterator(Object[] entries) {
        this.entries = kotlin.jvm.internal.ArrayIteratorKt.iterator(entries);
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
