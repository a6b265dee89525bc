/*
 * Runs the host's game and keeps the remote seats in step with it. The constructor copies the
 * seat-to-connection map and installs a session listener, plus a close listener and a message
 * listener on each connection. refresh snapshots the SOUTH view for getState and the local
 * listener. It then either pushes an update to every remote seat at once or merges plain refreshes
 * into one launched RefreshTask. sendUpdates sends each seat its own snapshot and skips seats
 * whose state is unchanged; removeSeat and close are the two ways connections leave the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Host-side game phase: runs one local game and keeps each remote seat, keyed by its Seat, in
 * sync over its ClientConnection.
 */
public final class LinkSession implements GamePhase, SessionEndpoint {
    public final SolitaireGame session;
    public final CoroutineScope scope;
    public final boolean local;
    /**
     * Remote seats mapped to their connections, in insertion order; refresh sends nothing once it
     * is empty, and removeSeat acts only on seats still present here.
     */
    public final LinkedHashMap endpoints;
    /**
     * Last snapshot sent to each seat; sendUpdates compares against it and replaces it on every
     * send.
     */
    public final HashMap lastStates;
    public final ArrayList seatNames;
    public final Map seatIds;
    public Converter callback;
    public GameStatsTracker listener;
    public Job job;
    public boolean pendingUpdate;
    public boolean scheduled;
    public GameState state;

    public LinkSession(SolitaireGame session, CoroutineScope scope, Seat self, ArrayList seatNames,
                       Map endpoints, Map seatIds) {
        // The getClass calls throw NullPointerException on a null argument and serve only as null
        // checks.
        self.getClass();
        endpoints.getClass();
        seatIds.getClass();
        this.session = session;
        this.scope = scope;
        this.seatNames = seatNames;
        this.seatIds = seatIds;
        // The session works on its own copy, so removing seats here leaves the caller's map
        // unchanged. local records whether there were no remote seats at the start.
        this.endpoints = new LinkedHashMap(endpoints);
        this.local = endpoints.isEmpty();
        this.lastStates = new HashMap();
        session.setListener(new SessionEventListener(this));
        // Iterates the caller's map, which holds the same entries as the copy, so every remote
        // connection gets listeners tied to its own seat.
        Set<Map.Entry> entrySet = endpoints.entrySet();
        for (Map.Entry entry : entrySet) {
            Seat seat = (Seat) entry.getKey();
            ClientConnection link = (ClientConnection) entry.getValue();
            link.onClose = new CloseListener(this, seat, link);
            link.onMessage = new MessageListener(this, seat, link, 0);
        }
    }

    @Override
    public void setCallback(FunctionReference callback) {
        this.callback = callback;
    }

    @Override
    public void pause() {
        this.session.getPaused().setValue(Boolean.TRUE);
    }

    @Override
    public boolean isLocal() {
        return this.local;
    }

    @Override
    public void close() {
        // The job is cancelled and the session listener removed before any connection is touched,
        // so the session no longer reports to this object while links are shut.
        LinkedHashMap links = this.endpoints;
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.session.setListener(null);
        String byeText = MessageCodec.encodeMessage(new ByeMessage("host left"));
        Collection<ClientConnection> values = links.values();
        for (ClientConnection link : values) {
            if (!link.closed) {
                link.send(byeText);
            }
            // The seat is not handed to a computer: the whole game ends.
            link.onClose = null;
            // onClose was cleared just above, so closing here does not run the CloseListener set
            // in the constructor.
            link.close();
        }
        // An empty map makes later refresh calls skip all remote sending.
        links.clear();
    }

    @Override
    public void sendMessage(GameAction data) {
        data.getClass();
        // Local actions are always applied as the SOUTH seat.
        GameFunctions.handleEvent(this.session, Seat.SOUTH, data);
    }

    @Override
    public GameState getState() {
        return this.state;
    }

    @Override
    public void resume() {
        this.session.getPaused().setValue(Boolean.FALSE);
    }

    @Override
    public void setListener(GameStatsTracker listener) {
        this.listener = listener;
    }

    /** A link that arrives while the game runs: only a rejoining client's hello is taken. */
    public void accept(ClientConnection link) {
        link.onMessage = new CallbackDispatcher(this, 1, link);
    }

    public void removeSeat(Seat seat) {
        // Removal from the map comes first, so a second call for the same seat, or a call for an
        // unknown seat, does nothing.
        if (this.endpoints.remove(seat) != null) {
            seat.getClass();
            SolitaireGame g = this.session;
            SeatState seatState = g.seatStateOf(seat);
            if (seatState != null) {
                BotStrategy bot = new BotStrategy();
                // A bot is installed only when the seat has no controller; its pending turn,
                // colour, deal and victim answer jobs are then cancelled.
                if (seatState.controller == null) {
                    seatState.controller = bot;
                    Job turnAnswer = seatState.turnAnswer;
                    if (turnAnswer != null) turnAnswer.cancel(null);
                    Job colorAnswer = seatState.colorAnswer;
                    if (colorAnswer != null) colorAnswer.cancel(null);
                    Job dealAnswer = seatState.dealAnswer;
                    if (dealAnswer != null) dealAnswer.cancel(null);
                    Job victimAnswer = seatState.victimAnswer;
                    if (victimAnswer != null) victimAnswer.cancel(null);
                }
                // With no human left, the game not running and the round not over, the stalemate
                // flag is raised before the refresh.
                if (!g.hasHumanInGame() && !g.running && !g.getRoundOver()) {
                    g.stalemate = true;
                    g.emitRefresh();
                }
                g.emitRefresh();
            }

            Converter cb = this.callback;
            if (cb != null) {
                // Seat numbers start at 1 while seatNames is indexed from 0: seat number 3 reads
                // seatNames.get(2).
                int index = seat.number - 1;
                String name = (String) this.seatNames.get(index);
                PlayerLeftEvent event = new PlayerLeftEvent(seat, name);
                cb.convert(event);
            }
        }
    }

    public void refresh(Update upd) {
        Seat south = Seat.SOUTH;
        // The host view is always taken from SOUTH and kept in state, which getState returns.
        GameState state = GameFunctions.snapshotState(this.session, south, this.seatNames);
        this.state = state;
        GameStatsTracker listener = this.listener;
        if (listener != null) {
            GameEvent event = null;
            if (upd != null) {
                event = GameFunctions.toLayoutChange(this.session, upd, south);
            }
            listener.onGameEvent(state, event);
        }
        if (!this.endpoints.isEmpty()) {
            // Null or StateRefresh updates are coalesced. pendingUpdate marks the
            // outstanding work, and scheduled keeps at most one RefreshTask in flight.
            if (upd == null || upd.equals(StateRefresh.INSTANCE)) {
                this.pendingUpdate = true;
                if (!this.scheduled) {
                    this.scheduled = true;
                    ResourcesCompatCache.launch(this.scope, new RefreshTask(this, null), 3);
                }
            } else {
                // Any other update is sent at once with its event; sendUpdates clears
                // pendingUpdate, which covers a refresh that was waiting.
                this.sendUpdates(upd);
            }
        }
    }

    public void sendUpdates(Update upd) {
        HashMap states = this.lastStates;
        SolitaireGame g = this.session;
        this.pendingUpdate = false;
        Set<Map.Entry> entrySet = this.endpoints.entrySet();
        for (Map.Entry entry : entrySet) {
            Seat seat = (Seat) entry.getKey();
            ClientConnection conn = (ClientConnection) entry.getValue();
            seat.getClass();

            GameState snap = GameFunctions.snapshotState(g, seat, this.seatNames);
            GameEvent event = null;
            if (upd != null) {
                event = GameFunctions.toLayoutChange(g, upd, seat);
            }

            // Without an event, skip seats whose state did not change apart from the carried-over field
            if (event == null) {
                GameState previous = (GameState) states.get(seat);
                GameState diff = null;
                if (previous != null) {
                    // The previous snapshot is copied with snap's clockMs, so if nothing else
                    // changed the copy equals snap; with no previous snapshot diff stays null and
                    // the seat's first snapshot is sent.
                    diff = GameState.copy(previous, null, snap.clockMs, 132120575);
                }
                if (AppHelpers.areEqual(diff, snap)) continue;
            }

            // The stored snapshot is updated even when the connection is already closed and
            // nothing is sent.
            states.put(seat, snap);
            PlayerNameMessage msg = new PlayerNameMessage(snap, event);
            String rawMsg = MessageCodec.encodeMessage(msg);
            if (!conn.closed) {
                conn.send(rawMsg);
            }
        }
    }

    @Override
    public void start() {
        // A non-null job means the game was already started, so repeated start calls do nothing.
        if (this.job != null) {
            return;
        }
        // The first refresh runs before the StartTask is launched, so getState has a value and
        // remote seats get their first snapshot queued.
        this.refresh(null);
        this.job = ResourcesCompatCache.launch(this.scope, new StartTask(this, null, 0), 3);
    }
}
