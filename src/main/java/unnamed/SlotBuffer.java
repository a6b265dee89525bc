package unnamed;

public class SlotBuffer extends BaseBuffer {
    public static final IndexedFactory FACTORY = new IndexedFactory(16);
    public final SlotList slots = new SlotList();

    @Override
    public final void clear() {
        final int size = slots.size;
        final var items = slots.items;
        // Every held entry is dropped and size is reset to 0.
        if (size >= 0) {
            for (int i = 0; i < size; i++) {
                items[i] = null;
            }
            slots.size = 0;
            return;
        }
        // A negative size is no list's and is treated as an error.
        items[0].getClass();
        ErrorReporter.reportUnexpected();
    }
}
