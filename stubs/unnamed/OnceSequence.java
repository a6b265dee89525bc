package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// Stand-in for kotlin.sequences.ConstrainedOnceSequence: a sequence that may be iterated only once (SequencesKt.constrainOnce).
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
