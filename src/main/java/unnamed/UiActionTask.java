/*
 * Runs one of several multiplayer-lobby or replay actions on its receiver, chosen by taskId. Case
 * 0 hosts through Nearby Connections advertising, case 2 hosts through a relay URL, cases 1 and 5
 * start discovery and case 3 joins online. Case 4 turns the hosting GameRoom into a running
 * LinkSession and hands it to the activity. Cases 8 to 10 seek a ReplayActivity to the previous
 * play, the next play or the next reset, and every other id, 6 and 7 included, toggles the
 * replay's show-all view; a case that completes returns Done.INSTANCE.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.Strategy;
import com.pritenor.hotdeath.MultiplayerActivity;
import com.pritenor.hotdeath.R;
import com.pritenor.hotdeath.ReplayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.MapsKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class UiActionTask extends BaseAction implements ActionHandler {
    /**
     * Chooses the branch in invoke and must match the receiver's type, since each case casts
     * receiver to the activity it expects.
     */
    public final int taskId;

    public UiActionTask(int arity, Object receiver, Class ownerClass, String name, String signature, int flags,
                        int mode, int taskId) {
        super(arity, receiver, ownerClass, name, signature, flags, mode);
        this.taskId = taskId;
    }

    @Override
    public Object invoke() {
        switch (this.taskId) {
            case 0: {
                MultiplayerActivity act = (MultiplayerActivity) this.receiver;
                String name = act.readPlayerName();
                // The host room is created under the player's name before advertising begins, so
                // accepted connections have a room to join.
                GameRoom room = act.startHost(name);
                act.getClass();
                AdvertiseRequest advertiser = new AdvertiseRequest();
                advertiser.client = MessageCodec.createClient(act.getApplicationContext());
                advertiser.store = new EndpointStore(22);
                act.advertiser = advertiser;
                // Incoming connections go to the lobby room's accept until case 4 points this
                // callback at the running session.
                advertiser.onAccept = new FunctionReference(1, room, GameRoom.class, "accept",
                        "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 8);
                advertiser.onError = new FunctionReference(1, act, MultiplayerActivity.class, "showError",
                        "showError(Ljava/lang/String;)V", 0, 0, 9);
                EndpointStore store = advertiser.store;
                ResultHandler onSuccess = new ResultHandler(5, advertiser);
                ErrorHandler onError = new ErrorHandler(5);
                NearbyLink client = advertiser.client;
                store.getClass();
                client.getClass();
                // AdvertiseCall carries the client, the store and both handlers, and is wrapped in
                // the ReceiverHandle registered below.
                AdvertiseCall call = new AdvertiseCall(client, store, onSuccess, onError);

                AdvertisingOptions opts = new AdvertisingOptions();
                opts.c = true;
                opts.d = true;
                opts.e = true;
                opts.f = true;
                opts.h = false;
                opts.j = true;
                opts.k = true;
                opts.l = true;
                opts.m = false;
                opts.n = false;
                opts.o = false;
                opts.p = 0;
                opts.q = 0;
                opts.s = 0L;
                opts.u = false;
                opts.v = true;
                opts.w = false;
                opts.x = true;
                opts.A = true;
                opts.B = 0;
                opts.D = true;
                opts.E = 0;
                opts.F = false;
                opts.G = true;
                opts.H = true;
                opts.I = true;
                opts.b = Strategy.e;

                // When y holds codes, flags e, f, j, k, l and n are cleared and each listed code
                // turns one back on: y = {2, 9} leaves e and n true and the other four false. Code
                // 11 is accepted with no flag change; any other code is only logged.
                int[] adMedia = opts.y;
                if (adMedia != null && adMedia.length > 0) {
                    opts.f = false;
                    opts.e = false;
                    opts.k = false;
                    opts.l = false;
                    opts.j = false;
                    opts.n = false;
                    for (int i = 0; i < adMedia.length; i++) {
                        int media = adMedia[i];
                        switch (media) {
                            case 2:
                                opts.e = true;
                                break;
                            case 4:
                                opts.f = true;
                                break;
                            case 5:
                                opts.j = true;
                                break;
                            case 6:
                                opts.l = true;
                                break;
                            case 7:
                                opts.k = true;
                                break;
                            case 9:
                                opts.n = true;
                                break;
                            case 11:
                                break;
                            default:
                                Log.d("NearbyConnections",
                                        "Illegal advertising medium " + media);
                        }
                    }
                }

                // w ends true only if z contains code 9; a non-empty z without it leaves w false.
                int[] conMedia = opts.z;
                if (conMedia != null && conMedia.length > 0) {
                    opts.w = false;
                    for (int i = 0; i < opts.z.length; i++) {
                        if (opts.z[i] == 9) {
                            opts.w = true;
                            break;
                        }
                    }
                }

                // A zero B is derived from h, and a non-zero B sets h instead; here h is false and
                // B is 0, so B becomes 3.
                if (opts.B == 0) {
                    opts.B = opts.h ? 1 : 3;
                } else {
                    opts.h = (opts.B != 3);
                }

                // A zero E becomes 2 only when v is false, and a non-zero E sets v to whether E is
                // 1; with v true and E 0 as set above, neither changes.
                if (opts.E == 0) {
                    if (!opts.v) {
                        opts.E = 2;
                    }
                } else {
                    opts.v = (opts.E == 1);
                }

                // The advertising receiver is registered under ClientEvent's class name, and a
                // separate holder tagged "advertising" is built for the start call.
                ListenerHandle receiverHandle = client.registerListener(new ReceiverHandle(client, call),
                        ClientEvent.class.getName());
                Object cookie = new Object();
                ListenerHandle holder = client.listeners.createHolder(client, cookie, "advertising");
                ListenerRegistry registry = client.listeners;
                Builder builder = new Builder();
                builder.listenerHolder = holder;
                builder.call = new StartAdvertisingCall(client, name, receiverHandle, opts, 12);
                builder.features = ContextKey.FEATURES;
                builder.methodKey = 1266;
                // execute returns a pending task whose result goes to ConnectionListener on the
                // main thread.
                PendingTask task = registry.execute(client, builder.build());
                ConnectionListener listener = new ConnectionListener(advertiser);
                task.addListener(Threading.MAIN, listener);

                // The lobby is shown at once, before advertising has reported success or failure.
                String statusText = act.getString(R.string.mp_advertising);
                statusText.getClass();
                act.showLobby(statusText, true);
                return Done.INSTANCE;
            }
            case 1:
                MultiplayerActivity.startDiscovery((MultiplayerActivity) this.receiver);
                return Done.INSTANCE;
            case 2: {
                MultiplayerActivity mpActivity = (MultiplayerActivity) this.receiver;
                String url = mpActivity.getRelayUrl();
                // Without a relay URL nothing happens: no host room is created and no lobby is
                // shown.
                if (url != null) {
                    String name = mpActivity.readPlayerName();
                    GameRoom room = mpActivity.startHost(name);
                    RelayServer relay = new RelayServer(url);
                    mpActivity.relayServer = relay;
                    // The relay's status and errors are routed back to the activity, and its
                    // accepted links go to the lobby room as in case 0.
                    relay.statusListener = new RelayListener(mpActivity, 1);
                    relay.onAccept = new FunctionReference(1, room, GameRoom.class, "accept",
                            "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 10);
                    relay.onError = new FunctionReference(1, mpActivity, MultiplayerActivity.class,
                            "showError", "showError(Ljava/lang/String;)V", 0, 0, 11);
                    String statusText = mpActivity.getString(R.string.mp_connecting);
                    statusText.getClass();
                    mpActivity.showLobby(statusText, true);
                }
                return Done.INSTANCE;
            }
            case 3: {
                MultiplayerActivity joinAct = (MultiplayerActivity) this.receiver;
                joinAct.joinOnline();
                return Done.INSTANCE;
            }
            case 4: {
                CoroutineContext emptyCtx = EmptyCoroutineContext.INSTANCE;
                MultiplayerActivity mpAct = (MultiplayerActivity) this.receiver;
                GameRoom room = mpAct.hostSession;
                // Starting needs a hosting room; without one the case only returns.
                if (room != null) {
                    // A SupervisorJob lets one child coroutine fail without cancelling the others
                    // in this scope.
                    CoroutineContext userCtx = SupervisorKt.SupervisorJob(null);
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    mainDispatcher.getClass();

                    // Add the main dispatcher to the context, keeping any interceptor element last
                    CoroutineContext evalCtx = userCtx;
                    // The dispatcher's key is the ContinuationInterceptor key, so cleaned holds no
                    // interceptor; starting from a lone SupervisorJob, evalCtx ends as that job
                    // plus the main dispatcher.
                    if (mainDispatcher != emptyCtx) {
                        CoroutineContext cleaned = userCtx.minusKey(mainDispatcher.getKey());
                        if (cleaned == emptyCtx) {
                            evalCtx = mainDispatcher;
                        } else {
                            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                            CoroutineContext.Element interceptorElem = cleaned.get(interceptorKey);
                            if (interceptorElem == null) {
                                evalCtx = cleaned.plus(mainDispatcher);
                            } else {
                                CoroutineContext withoutInterceptor =
                                        cleaned.minusKey(interceptorKey);
                                evalCtx = (withoutInterceptor == emptyCtx)
                                        ? mainDispatcher.plus(interceptorElem)
                                        : withoutInterceptor.plus(mainDispatcher).plus(
                                                interceptorElem);
                            }
                        }
                    }

                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(evalCtx);
                    PrefsHolder prefs = (PrefsHolder) mpAct.settingsProvider.getValue();
                    // The turn timer is read from the "mp_turn_timer" setting, with "0" as the
                    // default.
                    int turnTimer = ((PrefsHolder) mpAct.settingsProvider.getValue()).getInt(
                            "mp_turn_timer", "0");
                    HashSet unverified = room.unverified;
                    prefs.getClass();

                    LinkedHashMap players = room.players;
                    int mapCapacity = MapsKt.mapCapacity(players.size());
                    // links maps each seated player's seat to its connection, in the room's player
                    // order.
                    LinkedHashMap links = new LinkedHashMap(mapCapacity);
                    for (Map.Entry entry : (Set<Map.Entry>) players.entrySet()) {
                        links.put(entry.getKey(),
                                ((SeatedPlayer) entry.getValue()).connection);
                    }
                    // Connections that never got a seat are closed with "game started" and
                    // dropped, so only seated players enter the game.
                    for (ClientConnection c : (HashSet<ClientConnection>) unverified) {
                        GameRoom.closeWithReason(c, "game started");
                    }
                    unverified.clear();

                    Set humanSet = Collections.singleton(Seat.SOUTH);
                    humanSet.getClass();
                    // Human seats are SOUTH plus every remote seat: with remote players at two
                    // seats, three seats are human and the others are not in the set.
                    LinkedHashSet humanSeats = SetUtils.union(humanSet, links.keySet());
                    Chooser settings = new Chooser(prefs, humanSeats, turnTimer, 1);
                    Rules rules = Rules.DEFAULT;
                    CandidateStore deck = new CandidateStore(prefs.getMode());
                    SolitaireGame game = new SolitaireGame(settings, deck, rules,
                            true, null);

                    int linkCapacity = MapsKt.mapCapacity(links.size());
                    // Each remote seat gets a fresh random UUID string. It is sent to that seat in
                    // a StartMessage below.
                    LinkedHashMap seatIds = new LinkedHashMap(linkCapacity);
                    for (Object entryObj : links.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        seatIds.put(entry.getKey(), UUID.randomUUID().toString());
                    }

                    ArrayList playerNames = room.playerNames();
                    // The session is built before any StartMessage goes out, so its constructor
                    // has already set each connection's close and message listeners by the time
                    // clients learn the game started.
                    LinkSession runningSession = new LinkSession(game, scope, Seat.SOUTH,
                            playerNames, links, seatIds);

                    for (Object entryObj : links.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        Seat seat = (Seat) entry.getKey();
                        ClientConnection link = (ClientConnection) entry.getValue();
                        String token = (String) seatIds.get(seat);
                        StartMessage startMessage = new StartMessage(seat, token);
                        String encoded = MessageCodec.encodeMessage(startMessage);
                        // Each remote seat receives its own seat and UUID token; connections
                        // already closed are skipped.
                        if (!link.closed) {
                            link.send(encoded);
                        }
                    }
                    // The room's player map is cleared only after links, seat ids and names have
                    // been taken from it.
                    players.clear();

                    AdvertiseRequest advertiser = mpAct.advertiser;
                    RelayServer relay = mpAct.relayServer;
                    if (advertiser != null) {
                        // Links that arrive from now on reach the running session's accept instead
                        // of the lobby room's.
                        advertiser.onAccept = new FunctionReference(1, runningSession,
                                LinkSession.class, "accept",
                                "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 17);
                    }
                    if (relay != null) {
                        relay.onAccept = new FunctionReference(1, runningSession,
                                LinkSession.class, "accept",
                                "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 18);
                    }

                    GameSetup setup = new GameSetup(advertiser, 2, relay);
                    ConnectionStarter starter = new ConnectionStarter(runningSession,
                            scope, setup);
                    // ConnectionStarter bundles the session, its scope, the advertiser and the
                    // relay for the activity to run.
                    mpAct.launchGame(starter);
                }
                return Done.INSTANCE;
            }
            case 5: {
                MultiplayerActivity activity = (MultiplayerActivity) this.receiver;
                MultiplayerActivity.startDiscovery(activity);
                return Done.INSTANCE;
            }
            case 8: {
                ReplayActivity viewer = (ReplayActivity) this.receiver;
                // nextIndex - 1 is the step on screen, as the show-all toggle below reads it, so
                // the search starts one step earlier and walks down to 0.
                int currentPos = viewer.nextIndex;
                int target = 0;
                int lastIdx = GameFunctions.alignToStep(currentPos - 2, 0, -1);
                IntStepIterator range = new IntStepIterator(currentPos - 2, lastIdx, -1);
                Integer prevPlayIdx = null;
                while (range.hasMore) {
                    int index = ((Number) range.next()).intValue();
                    PlayStep step = (PlayStep) viewer.plays.get(index);
                    if (step.event instanceof CardPlayedEvent) {
                        prevPlayIdx = index;
                        break;
                    }
                }

                // The nearest earlier CardPlayedEvent is the target, and with none the replay
                // seeks to 0; from nextIndex 5, steps 3, 2, 1 and 0 are checked in that order.
                if (prevPlayIdx != null) {
                    target = prevPlayIdx;
                }
                viewer.seekTo(target);
                return Done.INSTANCE;
            }
            case 9: {
                ReplayActivity viewer = (ReplayActivity) this.receiver;
                // Scans forward from nextIndex, the first step not yet shown, to the last step;
                // with no later CardPlayedEvent the position stays.
                int startIdx = viewer.nextIndex;
                int size = viewer.plays.size();
                Iterator range = IntRangeHelper.until(startIdx, size).iterator();
                Integer nextPlayIdx = null;
                while (true) {
                    IntStepIterator steps = (IntStepIterator) range;
                    if (!steps.hasNext()) {
                        break;
                    }
                    int index = ((Number) steps.next()).intValue();
                    PlayStep step = (PlayStep) viewer.plays.get(index);
                    if (step.event instanceof CardPlayedEvent) {
                        nextPlayIdx = index;
                        break;
                    }
                }

                if (nextPlayIdx != null) {
                    viewer.seekTo(nextPlayIdx);
                }
                return Done.INSTANCE;
            }
            case 10: {
                ReplayActivity viewer = (ReplayActivity) this.receiver;
                int startIdx = viewer.nextIndex;
                int size = viewer.plays.size();
                Iterator range = IntRangeHelper.until(startIdx, size).iterator();
                Integer targetStep = null;
                while (true) {
                    IntStepIterator steps = (IntStepIterator) range;
                    if (!steps.hasNext()) {
                        break;
                    }
                    int index = ((Number) steps.next()).intValue();
                    PlayStep step = (PlayStep) viewer.plays.get(index);
                    // ResetEvent is compared by equality with its single instance rather than by
                    // type.
                    if (AppHelpers.areEqual(step.event, ResetEvent.INSTANCE)) {
                        targetStep = index;
                        break;
                    }
                }

                // Without a later reset the position is left unchanged.
                if (targetStep != null) {
                    viewer.seekTo(targetStep);
                }
                return Done.INSTANCE;
            }
            default: {
                ReplayActivity viewer = (ReplayActivity) this.receiver;
                // showAll flips before the button is checked, so the flag changes even when the
                // button was never initialised.
                boolean currentMode = viewer.showAll;
                viewer.showAll = !currentMode;
                TextView button = viewer.showAllButton;
                if (button != null) {
                    // The label names the next action: once showAll is true it reads
                    // replay_hide_all, otherwise replay_show_all.
                    button.setText(!currentMode ? R.string.replay_hide_all :
                            R.string.replay_show_all);
                    // The last shown step is at nextIndex - 1; at nextIndex 0 getOrNull gives null
                    // and the table is not redrawn.
                    PlayStep lastMove = (PlayStep) CollectionUtils.getOrNull(
                            viewer.nextIndex - 1, viewer.plays);
                    if (lastMove != null) {
                        TableView view = viewer.table;
                        if (view != null) {
                            view.showState(viewer.buildTableState(lastMove), viewer.isFamilyFriendly());
                            return Done.INSTANCE;
                        }
                        // A missing table or button ends in throwUninitializedProperty instead of
                        // returning Done.
                        AppHelpers.throwUninitializedProperty("table");
                        throw null;
                    }
                    return Done.INSTANCE;
                }
                AppHelpers.throwUninitializedProperty("showAllButton");
                throw null;
            }
        }
    }
}
