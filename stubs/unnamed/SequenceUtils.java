package unnamed;

// Stand-in for kotlin.sequences' toList: the app's code calls it under this name.

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
