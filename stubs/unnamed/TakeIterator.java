package unnamed;

// Stand-in for the iterator of kotlin.sequences.TakeSequence: at most count items of the source
// (SequencesKt.take).

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class TakeIterator implements Iterator {
    private final Iterator iterator;

    public TakeIterator(TakeSequence sequence) {
        this.iterator = SequencesKt.take(sequence.source, sequence.count).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
