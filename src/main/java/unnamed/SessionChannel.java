/*
 * A holder with no behaviour: all three slots are typed Object and public, so users must cast what
 * they read back.
 */
package unnamed;

/**
 * Three slots for one open channel of the lobby. For the online client: channel is the
 * RelaySocket, primary runs once it is open (with the connection and no endpoint) and secondary
 * gets an error text.
 */
public final class SessionChannel {
    public Object primary;
    public Object secondary;
    public Object channel;
}
