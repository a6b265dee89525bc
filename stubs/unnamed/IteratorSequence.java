package unnamed;

// Stand-in for kotlin's Iterator.asSequence() (a sequence over an iterator); the int is the id R8
// gave the merged lambda class.

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class IteratorSequence implements Sequence {
    private final Sequence sequence;

    public IteratorSequence(int id, Iterator iterator) {
        this.sequence = SequencesKt.asSequence(iterator);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
