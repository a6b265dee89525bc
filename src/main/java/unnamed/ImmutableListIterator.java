/*
 * Walks an ImmutableList in both directions with a single cursor that sits between elements: next
 * returns the element at the cursor and moves it forward, and previous moves it back and returns
 * that element. Every method that would change the list throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

// Read-only list iterator over an ImmutableList; the size is fixed when the iterator is created.
public final class ImmutableListIterator implements ListIterator, Iterator {
    /**
     * This is captured once, so hasNext uses this value and not list.size() at the time of the
     * call.
     */
    public final int size;
    /**
     * Ranges from 0 to size; nextIndex returns it as it is and previousIndex returns one less,
     * which is -1 at the start.
     */
    public int cursor;
    public final ImmutableList list;

    /**
     * index is the starting cursor and must be in 0..size inclusive. For a 3-element list, index
     * 3 gives hasNext false and previous returns index 2.
     */
    public ImmutableListIterator(ImmutableList list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(PlatformCompat.outOfBoundsMessage(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    /**
     * The cursor checks in next and previous keep index in 0..size-1 before this is called.
     */
    public final Object getElement(int index) {
        return list.get(index);
    }

    /**
     * Always throws, like set and remove.
     */
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = cursor;
        cursor = current + 1;
        return getElement(current);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor moves back before the read, so calling next and then previous returns the
        // same element twice.
        int current = cursor - 1;
        cursor = current;
        return getElement(current);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
