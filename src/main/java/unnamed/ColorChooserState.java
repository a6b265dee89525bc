/*
 * Immutable game event holding a show flag and a duration in milliseconds; equality, hashing and
 * toString depend only on these two fields.
 */
package unnamed;

public final class ColorChooserState implements GameEvent {
   public final boolean show;
   public final long durationMs;

   public ColorChooserState(long durationMs, boolean show) {
      this.show = show;
      this.durationMs = durationMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorChooserState)) {
         return false;
      } else {
         ColorChooserState state = (ColorChooserState)other;
         // Differing show flags give false at once; otherwise the durations decide.
         return this.show != state.show ? false : this.durationMs == state.durationMs;
      }
   }

   @Override
   public final int hashCode() {
      int showHash = Boolean.hashCode(this.show);
      return showHash * 31 + Long.hashCode(this.durationMs);
   }

   @Override
   public final String toString() {
      return "ColorChooser(show=" + this.show + ", durationMs=" + durationMs + ')';
   }
}
