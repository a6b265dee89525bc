/*
 * Sequence wrapper holding a source sequence and a count; each iterator() call returns a new
 * TakeIterator over this object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {
   public final Sequence source;
   public final int count;

   public TakeSequence(Sequence sequence, int count) {
      this.source = sequence;
      this.count = count;
      // Checked after the fields are assigned; a negative count throws IllegalArgumentException
      // naming the value, while zero is accepted.
      if (count < 0) {
         String message = "count must be non-negative, but was " + count + '.';
         throw new IllegalArgumentException(message);
      }
   }

   @Override
   public final Iterator iterator() {
      return new TakeIterator(this);
   }
}
