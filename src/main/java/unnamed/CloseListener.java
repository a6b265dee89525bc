/*
 * Close handler for a host-side remote seat: when that seat's link ends, it asks the link session
 * to remove the seat and returns Unit.
 */
package unnamed;

/** A remote seat's link closed: the seat goes to a computer player. */
public final class CloseListener implements ActionHandler {
    public final LinkSession link;
    public final Seat seat;
    public final ClientConnection connection;

    public CloseListener(LinkSession link, Seat seat, ClientConnection connection) {
        this.link = link;
        this.seat = seat;
        this.connection = connection;
    }

    @Override
    public Object invoke() {
        link.removeSeat(seat);
        return kotlin.Unit.INSTANCE;
    }
}
