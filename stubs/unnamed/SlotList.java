package unnamed;

// Stand-in for a library's growable slot list: items holds the first size entries.
public final class SlotList {
    public int size;
    public Object[] items = new Object[16];
}
