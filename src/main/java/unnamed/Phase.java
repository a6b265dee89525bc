/*
 * Enum of three constants whose constructor is empty.
 */
package unnamed;

public enum Phase {
   GLASNOST,
   MAD,
   PING;

   Phase() {
   }
}
