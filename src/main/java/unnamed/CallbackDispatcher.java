/*
 * Dispatches one callback to one of five behaviours chosen by kind, reading context and payload as
 * the types that behaviour expects. Kind 0 seats a newly connected client of a GameRoom after its
 * hello message. Kind 1 rebinds a reconnecting client to its seat in a LinkSession and resends its
 * start message and game state. Kind 2 shows the saved replays dialog, kind 3 builds a seat label
 * string, and any other kind removes a host button. Every branch except kind 3 returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.widget.Button;

import com.pritenor.hotdeath.Main;
import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose behaviour is selected by {@code kind}; {@code context} and
 * {@code payload} hold the values the selected behaviour works on.
 */
public final class CallbackDispatcher implements Converter {
    /**
     * Values 0 to 3 each have their own case, and every other value takes the default branch.
     */
    public final int kind;
    /**
     * The runtime types depend on kind: for example, kind 0 expects a GameRoom and a
     * ClientConnection, and the default branch expects a HashMap of buttons and a
     * MultiplayerActivity; other types throw ClassCastException.
     */
    public final Object context;
    public final Object payload;

    public CallbackDispatcher(Object context, int kind, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object convert(final Object arg) {
        switch (kind) {
            // handshake message from a connection that has no seat yet
            case 0: {
                GameRoom self = (GameRoom) context;
                final ClientConnection from = (ClientConnection) payload;
                final String raw = (String) arg;
                Map<Seat, SeatedPlayer> players = self.players;
                HashSet<ClientConnection> unverified = self.unverified;

                // Only connections still in the handshake are handled, so messages from seated or
                // rejected connections are ignored here.
                if (!unverified.contains(from)) return UnitValue.INSTANCE;

                Object result;
                try {
                    result = MessageCodec.parseMessage(raw);
                } catch (Throwable e) {
                    result = new ErrorResult(e);
                }
                // A parse failure becomes an ErrorResult and then null, so malformed text takes
                // the non-hello return below instead of throwing.
                EncodedMessage msg = (EncodedMessage) (result instanceof ErrorResult ? null : result);
                // A message that is not a hello leaves the connection unverified, so it can still
                // send a hello later.
                if (!(msg instanceof HelloMessage)) return UnitValue.INSTANCE;

                // The connection is removed before any check, so any hello ends its handshake,
                // whether or not it is accepted.
                unverified.remove(from);
                HelloMessage hello = (HelloMessage) msg;
                if (hello.version != 1) {
                    GameRoom.closeWithReason(from, "incompatible version");
                    return UnitValue.INSTANCE;
                }
                // first free seat in seat order
                Seat seat = null;
                // The first seat in SEAT_ORDER with no player is taken; for example, if the first
                // two are occupied, the third is chosen.
                for (Seat s : GameRoom.SEAT_ORDER) {
                    if (!players.containsKey(s)) { seat = s; break; }
                }
                if (seat == null) {
                    GameRoom.closeWithReason(from, "game is full");
                    return UnitValue.INSTANCE;
                }
                players.put(seat, new SeatedPlayer(hello.name, from));
                // Runs only after the new player has been put in the map, so the notification sees
                // the new seat.
                self.playersChanged();
                return UnitValue.INSTANCE;
            }
            // handshake message from a client rejoining a running game
            case 1: {
                LinkSession self = (LinkSession) context;
                final ClientConnection from = (ClientConnection) payload;
                final String raw = (String) arg;

                Object result;
                try {
                    result = MessageCodec.parseMessage(raw);
                } catch (Throwable e) {
                    result = new ErrorResult(e);
                }
                if (result instanceof ErrorResult) result = null;
                HelloMessage hello = result instanceof HelloMessage ? (HelloMessage) result : null;
                if (hello == null) return UnitValue.INSTANCE; // unknown or malformed message

                // The rejoin token identifies the seat held before the client disconnected.
                String token = hello.rejoin;
                // find the seat bound to this client
                Seat seat = null;
                // Reverse lookup from token to seat, where the first matching entry wins.
                for (Map.Entry<Seat, String> en : ((Map<Seat, String>) self.seatIds).entrySet()) {
                    if (Intrinsics.areEqual(en.getValue(), token)) { seat = en.getKey(); break; }
                }

                // A null token is rejected even if some seat's id is also null. A version-1 hello
                // with an unknown token gets "game started", and any other version gets
                // "incompatible version", even when its token matches.
                if (hello.version != 1 || token == null || seat == null) {
                    // reject and drop
                    String bye = MessageCodec.encodeMessage(
                            new ByeMessage(hello.version == 1 ? "game started" : "incompatible version"));
                    // The message is sent only while the connection is open, but close() runs in
                    // either case.
                    if (!from.closed) {
                        from.send(bye);
                    }
                    from.close();
                    return UnitValue.INSTANCE;
                }

                List<String> seatNames = self.seatNames;
                SolitaireGame session = self.session;

                // replace any endpoint this seat was bound to before we adopt the new one
                ClientConnection old = (ClientConnection) self.endpoints.remove(seat);
                // The old connection's listeners are cleared before close(), so its close does not
                // run the handlers that were bound to this seat.
                if (old != null) {
                    old.onClose = null;
                    old.onMessage = null;
                    old.close();
                }
                self.endpoints.put(seat, from);
                // The new listeners carry the seat and the connection, so later events are
                // attributed to this seat.
                from.onClose = new CloseListener(self, seat, from);
                from.onMessage = new MessageListener(self, seat, from, 0);

                SeatState seatState = session.seatStateOf(seat);
                // A computer that took the seat over when the player left hands it back.
                if (seatState != null) seatState.controller = null;
                // The game state is reset and a refresh is emitted only when a timeout was pending
                // for this seat.
                if (seatState != null && seatState.pendingTimeout != null) {
                    seatState.pendingTimeout = null;
                    session.eventsMuted = false;
                    session.stalemate = false;
                    session.emitRefresh();
                }

                // The start message is sent before the first update; lastStates keeps the snapshot
                // that was sent.
                String startMessage = MessageCodec.encodeMessage(
                        new StartMessage(seat, (String) self.seatIds.get(seat)));
                if (!from.closed) {
                    from.send(startMessage);
                }
                GameState state = GameFunctions.snapshotState(session, seat, seatNames);
                // The stored snapshot is the state this client has just been given.
                self.lastStates.put(seat, state);
                String updateMessage = MessageCodec.encodeMessage(new PlayerNameMessage(state, null));
                if (!from.closed) {
                    from.send(updateMessage);
                }

                Converter cb = self.callback;
                // seat.number is 1-based: seat number 2 reads seatNames.get(1).
                if (cb != null) cb.convert(new SeatMessage(seat, seatNames.get(seat.number - 1)));
                return UnitValue.INSTANCE;
            }

            // shows the list of saved replays
            case 2: {
                Main self = (Main) context;
                final ReplayStore store = (ReplayStore) payload;
                List<?> found = (List<?>) arg;
                // A finishing activity gets no dialog.
                if (self.isFinishing()) return UnitValue.INSTANCE;
                // An empty list shows only a message with an OK button.
                if (found.isEmpty()) {
                    AlertBuilder builder = new AlertBuilder(self);
                    builder.setTitle(R.string.replays_title);
                    AlertParams params = builder.params;
                    params.message = params.context.getText(R.string.replays_none);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                    return UnitValue.INSTANCE;
                }
                DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
                ArrayList<String> labels = new ArrayList<String>(CollectionUtils.sizeOrDefault(found));
                for (Object replayAny : found) {
                    Replay replay = (Replay) replayAny;
                    // Each label is the title, a newline, and the timestamp read as milliseconds
                    // since the epoch and formatted as a medium date with a short time.
                    labels.add(replay.title + "\n" + fmt.format(new Date(replay.timestamp)));
                }
                CharSequence[] items = labels.toArray(new String[0]);
                AlertBuilder builder = new AlertBuilder(self);
                builder.setTitle(R.string.replays_title);
                // Taps go to a DialogClickListener given the same list, so an item's position
                // indexes into found.
                DialogClickListener clickListener = new DialogClickListener(self, found, 3);
                AlertParams params = builder.params;
                params.items = items;
                params.onClickListener = clickListener;
                builder.setNegativeButton(android.R.string.cancel, null);
                final androidx.appcompat.app.AlertDialog dlg = builder.show();
                // A long press is handled by ReplayLongClick, which gets the dialog, the store and
                // the list.
                dlg.getListView().setOnItemLongClickListener(new ReplayLongClick(dlg, self, store, found));
                return UnitValue.INSTANCE;
            }

            // label of a seat row: "<seat>: <player>"
            case 3: {
                MultiplayerActivity self = (MultiplayerActivity) context;
                List<String> playerNames = (List<String>) payload;
                Seat s = (Seat) arg;

                int labelRes;
                // The four ordinals map to the four direction strings; any other value is reported
                // and makes convert return null.
                switch (s.ordinal()) {
                    case 0: labelRes = R.string.seat_south; break;
                    case 1: labelRes = R.string.seat_west;  break;
                    case 2: labelRes = R.string.seat_north; break;
                    case 3: labelRes = R.string.seat_east;  break;
                    default: ErrorReporter.reportInvalidBranch(); return null;
                }
                String label = self.getString(labelRes);
                // For example, seat number 3 reads playerNames.get(2), and a null entry is shown
                // with the computer label.
                String name = playerNames.get(s.number - 1);
                if (name == null) {
                    name = self.getString(R.string.mp_computer);
                }
                return label + ": " + name;
            }

            // removes the button of a host that is no longer available
            default: {
                HashMap<String, Button> buttons = (HashMap<String, Button>) context;
                MultiplayerActivity self = (MultiplayerActivity) payload;
                String hostAddress = (String) arg;
                // An unknown address returns null from remove, so no view is touched.
                Button b = buttons.remove(hostAddress);
                if (b != null) self.hostList.removeView(b);
                return UnitValue.INSTANCE;
            }
        }
    }
}
