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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

/**
 * Dispatches on taskId. Each case casts receiver to the type it needs, so a mismatched receiver
 * throws ClassCastException.
 */
public final class UiActionTask extends BaseAction implements ActionHandler {
    public final int taskId;

    public UiActionTask(int arity, Object receiver, Class ownerClass, String name, String signature, int flags,
                        int mode, int taskId) {
        super(arity, receiver, ownerClass, name, signature, flags, mode);
        this.taskId = taskId;
    }

    @Override
    public Object invoke() {
        switch (this.taskId) {
            // Hosts a room over nearby connections. Links accepted by the advertiser go to the
            // room's accept, and errors go to showError.
            case 0: {
                MultiplayerActivity act = (MultiplayerActivity) this.receiver;
                List list = MultiplayerActivity.TIMER_OPTIONS;
                String name = act.readPlayerName();
                GameRoom room = act.startHost(name);
                act.getClass();
                AdvertiseRequest handle = new AdvertiseRequest();
                handle.client = MessageCodec.createClient(act.getApplicationContext());
                handle.store = new EndpointStore(22);
                act.advertiser = handle;
                handle.onAccept = new FunctionReference(1, room, GameRoom.class, "accept",
                        "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 8);
                handle.onError = new FunctionReference(1, act, MultiplayerActivity.class, "showError",
                        "showError(Ljava/lang/String;)V", 0, 0, 9);
                EndpointStore strat = handle.store;
                ResultHandler onSuccess = new ResultHandler(5, handle);
                ErrorHandler onError = new ErrorHandler(5);
                NearbyLink queue = handle.client;
                strat.getClass();
                queue.getClass();
                AdvertiseCall call = new AdvertiseCall(queue, strat, onSuccess, onError);

                AdvertisingOptions opts = new AdvertisingOptions();
                // These are defaults. The medium lists below can override several of them.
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

                // A non-empty advertising medium list replaces the defaults: flags e, f, j, k, l
                // and n are cleared, then one is set per listed value. 11 is accepted without
                // setting a flag, and any other value is logged and ignored.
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

                // With a non-empty connection medium list, w is true only if the list contains 9.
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

                // B and h are kept consistent. B of 0 is derived from h (1 if h is true, else 3);
                // any other B sets h, which is true unless B is 3. With the values above (h false,
                // B 0), B becomes 3.
                if (opts.B == 0) {
                    opts.B = opts.h ? 1 : 3;
                } else {
                    opts.h = (opts.B != 3);
                }

                // When E is 0, it becomes 2 only if v is false. A nonzero E sets v, which is true
                // only when E is 1. Here v is true and E is 0, so both stay as set.
                if (opts.E == 0) {
                    if (!opts.v) {
                        opts.E = 2;
                    }
                } else {
                    opts.v = (opts.E == 1);
                }

                ListenerHandle chRecv = queue.registerListener(new ReceiverHandle(queue, call),
                        ClientEvent.class.getName());
                Object cookie = new Object();
                ListenerHandle chDisp = queue.listeners.createHolder(queue, cookie, "advertising");
                ListenerRegistry disp = queue.listeners;
                Builder bldr = new Builder();
                bldr.listenerHolder = chDisp;
                bldr.call = new StartAdvertisingCall(queue, name, chRecv, opts, 12);
                bldr.features = ContextKey.FEATURES;
                bldr.methodKey = 1266;
                PendingTask task = disp.execute(queue, bldr.build());
                ConnectionListener listener = new ConnectionListener(handle);
                // The result of advertising arrives later through ConnectionListener. The lobby is
                // shown right away.
                task.addListener(Threading.MAIN, listener);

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
                List list = MultiplayerActivity.TIMER_OPTIONS;
                String url = mpActivity.getRelayUrl();
                // Without a relay URL, nothing is started and no lobby is shown.
                if (url != null) {
                    String u = mpActivity.readPlayerName();
                    GameRoom rel = mpActivity.startHost(u);
                    RelayServer inst = new RelayServer(url);
                    mpActivity.relayServer = inst;
                    inst.statusListener = new RelayListener(mpActivity, 1);
                    inst.onAccept = new FunctionReference(1, rel, GameRoom.class, "accept",
                            "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 10);
                    inst.onError = new FunctionReference(1, mpActivity, MultiplayerActivity.class,
                            "showError", "showError(Ljava/lang/String;)V", 0, 0, 11);
                    String conn = mpActivity.getString(R.string.mp_connecting);
                    conn.getClass();
                    mpActivity.showLobby(conn, true);
                }
                return Done.INSTANCE;
            }
            case 3: {
                MultiplayerActivity joinAct = (MultiplayerActivity) this.receiver;
                List list = MultiplayerActivity.TIMER_OPTIONS;
                joinAct.joinOnline();
                return Done.INSTANCE;
            }
            // Starts the hosted game from the current room. Does nothing when no room is hosted.
            case 4: {
                CoroutineContext emptyCtx = EmptyCoroutineContext.INSTANCE;
                MultiplayerActivity mpAct = (MultiplayerActivity) this.receiver;
                GameRoom hostSession = mpAct.hostSession;
                if (hostSession != null) {
                    CoroutineContext userCtx = SupervisorKt.SupervisorJob(null);
                    CoroutineContext.Key dispKey = Job.Key;
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    mainDispatcher.getClass();

                    // Add the main dispatcher to the context, keeping any interceptor element last
                    CoroutineContext evalCtx = userCtx;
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

                    CoroutineScope sandbox = CoroutineScopeKt.CoroutineScope(evalCtx);
                    PrefsHolder prefs = (PrefsHolder) mpAct.settingsProvider.getValue();
                    // The turn timer is read as an int, with "0" used when unset.
                    int timerVal = ((PrefsHolder) mpAct.settingsProvider.getValue()).getInt(
                            "mp_turn_timer", "0");
                    GameRoom hostLink = hostSession;
                    List roles = GameRoom.SEAT_ORDER;
                    HashSet malformed = hostLink.unverified;
                    prefs.getClass();

                    LinkedHashMap allClients = hostLink.players;
                    int mapCapacity = CollectionSizing.mapCapacity(allClients.size());
                    LinkedHashMap connMap = new LinkedHashMap(mapCapacity);
                    for (Map.Entry entry : (Set<Map.Entry>) allClients.entrySet()) {
                        connMap.put(entry.getKey(),
                                ((SeatedPlayer) entry.getValue()).connection);
                    }
                    // Pending links that never got a seat are told "game started", then dropped.
                    for (ClientConnection c : (HashSet<ClientConnection>) malformed) {
                        GameRoom.closeWithReason(c, "game started");
                    }
                    malformed.clear();

                    Set humanSet = Collections.singleton(Seat.SOUTH);
                    humanSet.getClass();
                    // SOUTH is the local player. Its union with the remote seats gives every human
                    // seat.
                    LinkedHashSet humanSeats = SetUtils.union(humanSet, connMap.keySet());
                    Chooser board = new Chooser(prefs, humanSeats, timerVal, 1);
                    Rules rules = Rules.DEFAULT;
                    CandidateStore solverStrat = new CandidateStore(prefs.getMode());
                    SolitaireGame logicCore = new SolitaireGame(board, solverStrat, rules,
                            true, null);

                    int linkCapacity = CollectionSizing.mapCapacity(connMap.size());
                    // Each remote seat gets a fresh random UUID string. It is sent to that seat in
                    // a PlayerNameMessage below.
                    LinkedHashMap linkUuids = new LinkedHashMap(linkCapacity);
                    for (Object linkedEntity : connMap.entrySet()) {
                        Map.Entry endpoint = (Map.Entry) linkedEntity;
                        linkUuids.put(endpoint.getKey(), UUID.randomUUID().toString());
                    }

                    Seat hostLocalCfg = Seat.SOUTH;
                    ArrayList roomHandles = hostLink.playerNames();
                    LinkSession runningSession = new LinkSession(logicCore, sandbox, hostLocalCfg,
                            roomHandles, connMap, linkUuids);

                    for (Object endpoint2 : connMap.entrySet()) {
                        Map.Entry mapping = (Map.Entry) endpoint2;
                        Seat cfg = (Seat) mapping.getKey();
                        ClientConnection mapLink = (ClientConnection) mapping.getValue();
                        String mappedName = (String) linkUuids.get(cfg);
                        StartMessage nameMsg = new StartMessage(cfg, mappedName);
                        String encodedName = MessageCodec.encodeMessage(nameMsg);
                        if (!mapLink.closed) {
                            mapLink.send(encodedName);
                        }
                    }
                    // The room's seats are cleared once their links belong to the running session.
                    allClients.clear();

                    AdvertiseRequest advRequest = mpAct.advertiser;
                    RelayServer relayInst = mpAct.relayServer;
                    // From now on, newly accepted links go to the running session, not the room.
                    if (advRequest != null) {
                        advRequest.onAccept = new FunctionReference(1, runningSession,
                                LinkSession.class, "accept",
                                "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 17);
                    }
                    if (relayInst != null) {
                        relayInst.onAccept = new FunctionReference(1, runningSession,
                                LinkSession.class, "accept",
                                "accept(Lcom/pritenor/hotdeath/net/Link;)V", 0, 0, 18);
                    }

                    GameSetup setup = new GameSetup(advRequest, 2, relayInst);
                    ConnectionStarter starter = new ConnectionStarter(runningSession,
                            sandbox, setup);
                    mpAct.launchGame(starter);
                }
                return Done.INSTANCE;
            }
            case 5: {
                MultiplayerActivity discovery = (MultiplayerActivity) this.receiver;
                MultiplayerActivity.startDiscovery(discovery);
                return Done.INSTANCE;
            }
            case 8: {
                ReplayActivity viewer = (ReplayActivity) this.receiver;
                int currentPos = viewer.nextIndex;
                int lowerBound = 0;
                // Seeks back to the latest card play before the previous step, scanning down from
                // nextIndex - 2. If none is found, it seeks to 0. Example: nextIndex 5 scans 3, 2,
                // 1, 0.
                int targetIdx = GameFunctions.alignToStep(currentPos - 2, 0, -1);
                IntStepIterator range = new IntStepIterator(currentPos - 2, targetIdx, -1);
                Integer prevPlayIdx = null;
                while (range.hasMore) {
                    int iter = ((Number) range.next()).intValue();
                    PlayStep step = (PlayStep) viewer.plays.get(iter);
                    if (step.event instanceof CardPlayedEvent) {
                        prevPlayIdx = iter;
                        break;
                    }
                }

                if (prevPlayIdx != null) {
                    lowerBound = prevPlayIdx;
                }
                viewer.seekTo(lowerBound);
                return Done.INSTANCE;
            }
            // Seeks forward to the first card play at or after nextIndex. If none is found, the
            // position is unchanged.
            case 9: {
                ReplayActivity viewer2 = (ReplayActivity) this.receiver;
                int lastPos = viewer2.nextIndex;
                int bounds = viewer2.plays.size();
                Iterator range2 = IntRangeHelper.until(lastPos, bounds).iterator();
                Integer nextPlayIdx = null;
                while (true) {
                    IntStepIterator steps = (IntStepIterator) range2;
                    if (!steps.hasNext()) {
                        break;
                    }
                    int iter3 = ((Number) steps.next()).intValue();
                    PlayStep step3 = (PlayStep) viewer2.plays.get(iter3);
                    if (step3.event instanceof CardPlayedEvent) {
                        nextPlayIdx = iter3;
                        break;
                    }
                }

                if (nextPlayIdx != null) {
                    viewer2.seekTo(nextPlayIdx);
                }
                return Done.INSTANCE;
            }
            // Seeks forward to the first ContinueEvent at or after nextIndex. If none is found,
            // the position is unchanged.
            case 10: {
                ReplayActivity repAct = (ReplayActivity) this.receiver;
                int startIdx = repAct.nextIndex;
                int arraySize = repAct.plays.size();
                Iterator iterRange = IntRangeHelper.until(startIdx, arraySize).iterator();
                Integer targetStep = null;
                while (true) {
                    IntStepIterator steps = (IntStepIterator) iterRange;
                    if (!steps.hasNext()) {
                        break;
                    }
                    int idx = ((Number) steps.next()).intValue();
                    PlayStep act2 = (PlayStep) repAct.plays.get(idx);
                    if (AppHelpers.areEqual(act2.event, ResetEvent.INSTANCE)) {
                        targetStep = idx;
                        break;
                    }
                }

                if (targetStep != null) {
                    repAct.seekTo(targetStep);
                }
                return Done.INSTANCE;
            }
            // Toggles showAll and the button label, then redraws the step at nextIndex - 1. If
            // there is no such step, only the label changes.
            default: {
                ReplayActivity toggleAct = (ReplayActivity) this.receiver;
                boolean currentMode = toggleAct.showAll;
                toggleAct.showAll = !currentMode;
                TextView btnView = toggleAct.showAllButton;
                if (btnView != null) {
                    btnView.setText(!currentMode ? R.string.replay_hide_all :
                            R.string.replay_show_all);
                    PlayStep lastMove = (PlayStep) CollectionUtils.getOrNull(
                            toggleAct.nextIndex - 1, toggleAct.plays);
                    if (lastMove != null) {
                        TableView view = toggleAct.table;
                        if (view != null) {
                            view.showState(toggleAct.buildTableState(lastMove), toggleAct.shouldAnimate());
                            return Done.INSTANCE;
                        }
                        // Reached only when the toggle button is set but table is not.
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
