package unnamed;

// Stand-in for kotlin.sequences.ConstrainedOnceSequence: a sequence that may be iterated only once
// (SequencesKt.constrainOnce).

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class OnceSequence implements Sequence {
    private final Sequence once;

    public OnceSequence(Sequence source) {
        this.once = SequencesKt.constrainOnce(source);
    }

    @Override
    public Iterator iterator() {
        return once.iterator();
    }
}
