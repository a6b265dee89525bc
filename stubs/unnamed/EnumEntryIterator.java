package unnamed;

// Stand-in for the iterator over an enum's entries that kotlin's for loop uses.
public final class EnumEntryIterator implements java.util.Iterator<Object> {
    private final Object[] entries;
    private int index;

    public EnumEntryIterator(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.length;
    }

    @Override
    public Object next() {
        if (index >= entries.length) throw new java.util.NoSuchElementException();
        return entries[index++];
    }
}
