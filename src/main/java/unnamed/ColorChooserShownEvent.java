/*
 * Immutable value event holding a show flag and a duration in milliseconds, with equality, hashing
 * and the string form all built from exactly these two fields.
 */
package unnamed;

public final class ColorChooserShownEvent implements ColorChooserEvent {
   public final boolean show;
   public final long durationMs;

   /**
    * Takes the duration first and the flag second, the reverse of the field order.
    */
   public ColorChooserShownEvent(long durationMs, boolean show) {
      this.show = show;
      this.durationMs = durationMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ColorChooserShownEvent) {
            ColorChooserShownEvent event = (ColorChooserShownEvent)other;
            if (this.show == event.show && this.durationMs == event.durationMs) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int showHash = Boolean.hashCode(this.show);
      int durationHash = Long.hashCode(this.durationMs);
      // The result is showHash * 31 + durationHash, so two events that are equal on both fields
      // always hash alike.
      return showHash * 31 + durationHash;
   }

   @Override
   public final String toString() {
      return "ColorChooserShown(show=" + this.show + ", durationMs=" + this.durationMs + ')';
   }
}
