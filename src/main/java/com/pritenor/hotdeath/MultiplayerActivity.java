/*
 * Runs the multiplayer lobby: a choices panel offers hosting or joining over Nearby Connections or
 * over a WebSocket relay with a room code, and a lobby panel shows status, players and, for a
 * host, the start and timer buttons. Each path stores its session object in a field, and
 * leaveSession closes whichever of them are set and then nulls them all. When a client's game
 * starts, clientStarted saves rejoin details to preferences, and onCreate reads them back to
 * reconnect automatically when launched with the rejoin extra. launchGame hands the live
 * connection to GameActivity and sets launchingGame so onDestroy leaves it open.
 */
package com.pritenor.hotdeath;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ActionHandler;
import unnamed.AdvertiseRequest;
import unnamed.ActivityClickListener;
import unnamed.AppHelpers;
import unnamed.ArrayUtils;
import unnamed.ActionClickListener;
import unnamed.ByeMessage;
import unnamed.CallbackDispatcher;
import unnamed.ClientSession;
import unnamed.CandidateStore;
import unnamed.ChannelCallback;
import unnamed.ClientConnection;
import unnamed.ClientHandle;
import unnamed.CollectionUtils;
import unnamed.ConnectedCallback;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.ContextCompat;
import unnamed.DiscoveryBridge;
import unnamed.DiscoveryCall;
import unnamed.DiscoveryListener;
import unnamed.EndpointConnector;
import unnamed.EndpointFoundHandler;
import unnamed.ExecutorListener;
import unnamed.EmptyLists;
import unnamed.FunctionReference;
import unnamed.GameRoom;
import unnamed.ConnectionStarter;
import unnamed.LazyHolder;
import unnamed.ListenerHandle;
import unnamed.ListenerRegistry;
import unnamed.MainExecutor;
import unnamed.MessageCodec;
import unnamed.NearbyCallback;
import unnamed.NearbyCallbacks;
import unnamed.NearbyClient;
import unnamed.NearbyErrorListener;
import unnamed.NearbyLink;
import unnamed.RelayServer;
import unnamed.PendingTask;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.PermissionResultCallback;
import unnamed.PreferencesUtil;
import unnamed.PrefsHolder;
import unnamed.RegistrationBuilder;
import unnamed.RelaySocket;
import unnamed.ResourcesCompatCache;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.SeatedPlayer;
import unnamed.Seat;
import unnamed.SessionChannel;
import unnamed.SessionState;
import unnamed.StopDiscoveryTask;
import unnamed.StringUtil;
import unnamed.TextUtil;
import unnamed.Done;
import unnamed.Threading;
import unnamed.UiActionTask;
import unnamed.ValueBox;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Multiplayer lobby: host or join a game over Nearby Connections, or
 * through an online relay with a room code.
 */
public final class MultiplayerActivity extends AppCompatActivity {
    /**
     * Each of these six session handles is null until its path starts; leaveSession checks every
     * one for null before closing it.
     */
    public NearbyClient discovery;
    public AdvertiseRequest advertiser;
    public GameRoom hostSession;
    public ClientHandle clientSession;
    public RelayServer relayServer;
    public SessionChannel onlineClient;
    /**
     * Set only by launchGame(): passing the lobby to the game is a
     * clean exit (mode + singleton), not a disconnect.
     */
    public boolean launchingGame;
    /**
     * Set in onCreate from saved preferences; while non-null it switches status texts to the
     * rejoining string and supplies the token passed to startClient.
     */
    public SessionState rejoinInfo;
    /**
     * Set to "online" only by joinOnline; clientStarted compares against it to choose which rejoin
     * details to store.
     */
    public String connectionMode;
    public String hostEndpoint;
    public EditText nameField;
    public EditText relayField;
    public EditText codeField;
    public LinearLayout choices;
    public LinearLayout lobbyPanel;
    public TextView statusText;
    public TextView playersText;
    public LinearLayout hostList;
    public Button startButton;
    public Button timerButton;

    @Override
    public final void onDestroy() {
        // A launch hands the open connection to the game screen, so tearing down the session here
        // would cut off the game that just started.
        if (!launchingGame) {
            leaveSession();
        }
        super.onDestroy();
    }

    /** Close all network activity for this (abandoned) lobby. */
    public final void leaveSession() {
        // Tell every peer that this side is leaving before the connections drop
        GameRoom room = hostSession;
        if (room != null) {
            HashSet pending = room.unverified;
            LinkedHashMap members = room.players;
            Iterable values = members.values();
            // Sized from the player count so the list does not grow while collecting the
            // connections.
            ArrayList connections = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(values));
            for (SeatedPlayer member : (Iterable<SeatedPlayer>) values) {
                connections.add(member.connection);
            }
            // Merging into a set means a connection that is both unverified and seated is closed
            // once, and unverified peers also get the reason.
            Iterator iterator = SetsKt.plus(pending, connections).iterator();
            while (iterator.hasNext()) {
                GameRoom.closeWithReason((ClientConnection) iterator.next(), "host left");
            }
            // Emptying both collections after closing means a later pass over this room finds no
            // connections left to close.
            pending.clear();
            members.clear();
        }
        ClientHandle client = clientSession;
        if (client != null) {
            ClientConnection connection = client.connection;
            // The left flag keeps the bye message from being sent twice if this runs again before
            // the handle is dropped.
            if (!client.left) {
                client.left = true;
                String message = MessageCodec.encodeMessage(new ByeMessage("left"));
                // The bye is sent only while the connection is still open, but close is called
                // either way.
                if (!connection.closed) {
                    connection.send(message);
                }
                connection.close();
            }
        }
        AdvertiseRequest adv = advertiser;
        if (adv != null) {
            NearbyLink link = adv.client;
            // Removes the listener registered under the "advertising" key before stopping the
            // link, then forgets known entries.
            link.listeners.unregister(link, "advertising");
            link.stopAll();
            adv.store.entries.clear();
        }
        NearbyClient disc = discovery;
        if (disc != null) {
            NearbyLink link = disc.connections;
            // The unregister call returns a task; StopDiscoveryTask is added as its listener on
            // the main executor, so discovery is stopped from the main thread.
            PendingTask task = link.listeners.unregister(link, "discovery");
            StopDiscoveryTask stop = new StopDiscoveryTask(link);
            MainExecutor executor = Threading.MAIN;
            ExecutorListener listener = new ExecutorListener(executor, stop);
            task.listeners.add(listener);
            task.notifyListeners();
            link.stopAll();
            disc.candidates.entries.clear();
        }
        RelayServer relay = relayServer;
        if (relay != null) {
            relay.peers.clear();
            RelaySocket socket = relay.socket;
            socket.closing = true;
            // 1000 is the WebSocket normal-closure code; the closing flag is set on the socket
            // before the close call.
            socket.webSocket.close(1000, "bye");
        }
        SessionChannel online = onlineClient;
        if (online != null) {
            RelaySocket socket = (RelaySocket) online.channel;
            socket.closing = true;
            socket.webSocket.close(1000, "bye");
        }
        // With every handle nulled, a second call finds nothing to close, so leaveSession can run
        // from both Leave and onDestroy.
        hostSession = null;
        clientSession = null;
        advertiser = null;
        discovery = null;
        relayServer = null;
        onlineClient = null;
        connectionMode = null;
        rejoinInfo = null;
    }

    /**
     * Includes 0, which updateTimerButton shows with the off label rather than a count.
     */
    public static final List TIMER_OPTIONS = ArrayUtils.asList(new Integer[]{0, 15, 30, 60, 90});

    public final LazyHolder settingsProvider = new LazyHolder(new ActivityClickListener(this, 4));

    public final LazyHolder prefsProvider = new LazyHolder(new ActivityClickListener(this, 5));
    /**
     * Registered as a field initializer so it happens during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    public final ActivityResultLauncher permissionRequester = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));
    public ActionHandler permissionCallback;

    /**
     * Reads the player name first, which also saves it to preferences, then keeps the client in
     * activity.discovery so leaveSession can stop it later.
     */
    public static final void startDiscovery(MultiplayerActivity activity) {
        String name = activity.readPlayerName();
        NearbyClient nearby = new NearbyClient(activity, name);
        activity.discovery = nearby;
        // The endpoint map and the selected box are shared by the found handler, the lost handler
        // and the connector, so all three see the same set of hosts and choice.
        HashMap endpoints = new HashMap<>();
        ValueBox selected = new ValueBox();
        EndpointConnector connector = new EndpointConnector(selected, activity, nearby);
        nearby.onEndpointFound = new EndpointFoundHandler(selected, activity, connector, endpoints);
        nearby.onEndpointLost = new CallbackDispatcher(endpoints, 4, activity);
        nearby.onError = new FunctionReference(1, activity, MultiplayerActivity.class, "showError",
                "showError(Ljava/lang/String;)V", 0, 0, 12);
        nearby.onConnected = new ConnectedCallback(activity, name, 0);
        DiscoveryBridge bridge = new DiscoveryBridge(nearby);
        NearbyLink link = nearby.connections;
        DiscoveryOptions options = new DiscoveryOptions();
        options.c = false;
        options.d = true;
        options.e = true;
        options.f = false;
        options.h = true;
        options.i = true;
        options.j = true;
        options.k = false;
        options.l = 0;
        options.m = 0;
        options.o = 0L;
        options.q = true;
        options.r = false;
        options.s = true;
        options.t = true;
        options.b = Strategy.e;
        int[] mediums = options.p;
        if (mediums != null && mediums.length > 0) {
            // An explicit medium list replaces the defaults
            options.e = false;
            options.d = false;
            options.i = false;
            options.j = false;
            options.h = false;
            // The five flags set true above were just cleared; codes 2, 4, 5, 6 and 7 each set one
            // back, 11 is accepted without change and any other code is only logged. For example,
            // codes {2, 7} leave d and i true and e, h and j false.
            for (int medium : mediums) {
                switch (medium) {
                    case 2:
                        options.d = true;
                        break;
                    case 11:
                        break;
                    case 4:
                        options.e = true;
                        break;
                    case 5:
                        options.h = true;
                        break;
                    case 6:
                        options.j = true;
                        break;
                    case 7:
                        options.i = true;
                        break;
                    default:
                        Log.d("NearbyConnections", "Illegal discovery medium " + medium);
                        break;
                }
            }
        }
        // The holder is keyed "discovery", the same key leaveSession unregisters to stop this
        // search.
        ListenerHandle holder = link.listeners.createHolder(link, bridge, "discovery");
        ListenerRegistry registry = link.listeners;
        RegistrationBuilder builder = new RegistrationBuilder();
        builder.holder = holder;
        builder.registerCall = new DiscoveryCall(link, holder, options, 2);
        builder.unregisterCall = NearbyCallbacks.UNREGISTER;
        builder.methodKey = 1267;
        PendingTask task = registry.register(link, builder.build());
        NearbyCallback started = new NearbyCallback(link, options);
        MainExecutor executor = Threading.MAIN;
        ExecutorListener listener = new ExecutorListener(executor, started);
        task.listeners.add(listener);
        // All three result listeners run on the main executor, so the callbacks can touch views
        // directly.
        task.notifyListeners();
        task.addListener(executor, NearbyCallbacks.RESULT_LISTENER);
        task.addListener(executor, new NearbyErrorListener(nearby));
        // Discovery opens the lobby panel with no start or timer button, since a joining device is
        // not the host.
        activity.showLobby(activity.getString(activity.rejoinInfo != null
                ? R.string.mp_rejoining : R.string.mp_searching), false);
    }

    public MultiplayerActivity() {
        super();
    }

    public final void showPlayers(List players) {
        // Every seat in Seat.ALL is rendered through the dispatcher holding the player list, and
        // the lines are joined with newlines.
        String s = CollectionUtils.joinToString(Seat.ALL, "\n", null, null, new CallbackDispatcher(this, 3, players), 30);
        // These null checks fail with the property's name instead of a bare NullPointerException
        // when a view is used before onCreate builds it.
        if (playersText == null) {
            AppHelpers.throwUninitializedProperty("players");
        }
        playersText.setText(getString(R.string.mp_players, s));
    }

    public final void showStatus(String text) {
        if (statusText == null) {
            AppHelpers.throwUninitializedProperty("status");
        }
        statusText.setText(text);
    }

    public final void updateTimerButton() {
        PrefsHolder settings = (PrefsHolder) settingsProvider.getValue();
        // Any value above zero is shown as a number of seconds; zero or less shows the off label.
        int seconds = settings.getInt("mp_turn_timer", "0");
        if (timerButton == null) {
            AppHelpers.throwUninitializedProperty("timerButton");
        }
        timerButton.setText(seconds > 0 ? getString(R.string.mp_timer, seconds) : getString(R.string.mp_timer_off));
    }

    public final void ensurePermissions(ActionHandler onGranted) {
        List location = ArrayUtils.asList(new String[]{
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"});
        List extra;
        // API 33 and above adds the nearby Wi-Fi permission to the three Bluetooth ones; API 31
        // and 32 need only the Bluetooth ones; older versions need just location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extra = ArrayUtils.asList(new String[]{
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.NEARBY_WIFI_DEVICES"});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            extra = ArrayUtils.asList(new String[]{
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN"});
        } else {
            extra = EmptyLists.EMPTY;
        }
        // The version-specific list comes first, followed by the two location permissions, which
        // every version requests.
        String[] required = (String[]) CollectionUtils.plus(extra, location).toArray(new String[0]);
        ArrayList needed = new ArrayList();
        for (String p : required) {
            // Request only the permissions that are not granted yet
            if (ContextCompat.checkSelfPermission(this, p)
                    != PackageManager.PERMISSION_GRANTED)
                needed.add(p);
        }
        // When nothing is missing the action runs at once and no dialog appears; otherwise it
        // waits in permissionCallback while the request is shown.
        if (needed.isEmpty()) {
            onGranted.run();
        } else {
            permissionCallback = onGranted;
            permissionRequester.launch(needed.toArray(new String[0]));
        }
    }

    public final Button makeButton(String label, ActionHandler action) {
        Button btn = new Button(this);
        btn.setText(label);
        // Each button wraps its action in an ActionClickListener with kind 0.
        btn.setOnClickListener(new ActionClickListener(0, action));
        return btn;
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 16 dp at density 2.75 gives 44.0 + 0.5
        // = 44.5, cast to 44; 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.mp_title));
        EditText field = makeEditText(R.string.mp_name_hint, 1,
                ((SharedPreferences) prefsProvider.getValue()).getString("player_name", null));
        // The stored name is set before this filter is added, so readPlayerName's own 24-character
        // cut still matters.
        field.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(24)});
        nameField = field;
        field = makeEditText(R.string.mp_relay_hint, 17,
                ((SharedPreferences) prefsProvider.getValue()).getString("relay_url", null));
        relayField = field;
        field = makeEditText(R.string.mp_code_hint, 4097, null);
        codeField = field;
        // The whole screen is built in code; this first layout becomes the choices panel shown on
        // entry.
        android.widget.LinearLayout main = new android.widget.LinearLayout(this);
        main.setOrientation(android.widget.LinearLayout.VERTICAL);
        main.addView(nameField);
        android.widget.TextView section = new android.widget.TextView(this);
        section.setText(R.string.mp_nearby);
        section.setTextSize(18);
        section.setPadding(0, dpToPx(16), 0, dpToPx(4));
        main.addView(section);
        main.addView(makeButton(getString(R.string.mp_host_nearby), new ActivityClickListener(this, 0)));
        main.addView(makeButton(getString(R.string.mp_join_nearby), new ActivityClickListener(this, 1)));
        section = new android.widget.TextView(this);
        section.setText(R.string.mp_online);
        section.setTextSize(18);
        section.setPadding(0, dpToPx(16), 0, dpToPx(4));
        main.addView(section);
        main.addView(relayField);
        // Hosting online and joining online are bound by method name, so renaming hostOnline or
        // joinOnline breaks these buttons.
        main.addView(makeButton(getString(R.string.mp_host_online),
                new UiActionTask(0, this, this.getClass(), "hostOnline", "hostOnline()V", 0, 0, 2)));
        main.addView(codeField);
        main.addView(makeButton(getString(R.string.mp_join_online),
                new UiActionTask(0, this, this.getClass(), "joinOnline", "joinOnline()V", 0, 0, 3)));
        choices = main;
        statusText = new android.widget.TextView(this);
        statusText.setTextSize(16);
        playersText = new android.widget.TextView(this);
        playersText.setPadding(0, dpToPx(8), 0, dpToPx(8));
        hostList = new android.widget.LinearLayout(this);
        hostList.setOrientation(android.widget.LinearLayout.VERTICAL);
        startButton = makeButton(getString(R.string.mp_start),
                new UiActionTask(0, this, this.getClass(), "startGame", "startGame()V", 0, 0, 4));
        startButton.setVisibility(android.view.View.GONE);
        timerButton = makeButton("", new ActivityClickListener(this, 2));
        timerButton.setVisibility(android.view.View.GONE);
        // Called only after timerButton is assigned, since updateTimerButton throws while that
        // field is still null.
        updateTimerButton();
        main = new android.widget.LinearLayout(this);
        main.setOrientation(android.widget.LinearLayout.VERTICAL);
        // The lobby panel starts hidden; showLobby and showChoices toggle it against the choices
        // panel.
        main.setVisibility(android.view.View.GONE);
        main.addView(statusText);
        main.addView(hostList);
        main.addView(playersText);
        main.addView(timerButton);
        main.addView(startButton);
        main.addView(makeButton(getString(R.string.mp_leave), new ActivityClickListener(this, 3)));
        lobbyPanel = main;
        main = new android.widget.LinearLayout(this);
        main.setOrientation(android.widget.LinearLayout.VERTICAL);
        main.setPadding(dpToPx(24), dpToPx(16), dpToPx(24), dpToPx(16));
        main.addView(choices);
        main.addView(lobbyPanel);
        android.widget.ScrollView scroll = new android.widget.ScrollView(this);
        scroll.setFitsSystemWindows(true);
        scroll.addView(main);
        setContentView(scroll);
        // Checking savedInstanceState means a recreated activity, such as after rotation, does not
        // start a second rejoin.
        if (savedInstanceState == null && getIntent().getBooleanExtra("com.pritenor.hotdeath.rejoin", false)) {
            SessionState saved = null;
            SharedPreferences p = PreferencesUtil.getDefaultPreferences(getApplicationContext());
            {
                String t = p.getString("rejoin_token", null);
                // A rejoin needs both a token and a via value; host, url and code may be null.
                if (t != null) {
                    String via = p.getString("rejoin_via", null);
                    if (via != null) {
                        saved = new SessionState(t, via,
                                p.getString("rejoin_host", null), p.getString("rejoin_url", null),
                                p.getString("rejoin_code", null));
                    }
                }
            }
            if (saved != null) {
                rejoinInfo = saved;
                // An online rejoin refills the relay and code fields so joinOnline reads them as a
                // manual join would; any other via goes through the permission check before
                // joinNearby.
                if (saved.via.equals("online")) {
                    relayField.setText(saved.url);
                    codeField.setText(saved.code);
                    joinOnline();
                } else {
                    ensurePermissions(new UiActionTask(0, this, this.getClass(), "joinNearby", "joinNearby()V", 0, 0, 5));
                }
            }
        }
    }

    public final EditText makeEditText(int hintRes, int inputType, String text) {
        EditText et = new EditText(this);
        et.setHint(hintRes);
        et.setText(text);
        et.setInputType(inputType);
        et.setSingleLine(true);
        return et;
    }

    public final void joinOnline() {
        // getRelayUrl has already shown its error and returned to the choices panel when it gives
        // null, so this just stops.
        String relayUrl = getRelayUrl();
        if (relayUrl == null)
            return;
        String code = TextUtil.trim(codeField.getText().toString()).toString();
        if (code.length() == 0) {
            codeField.setError(getString(R.string.mp_need_code));
        } else {
            String name = readPlayerName();
            SessionChannel channel = new SessionChannel();
            // The code is upper-cased with Locale.ROOT so it does not vary with device language: "
            // ab12 " becomes the command "#join AB12".
            String roomCode = TextUtil.trim(code).toString().toUpperCase(Locale.ROOT);
            String joinCommand = "#join ".concat(roomCode);
            channel.channel = new RelaySocket(relayUrl, channel, joinCommand);
            onlineClient = channel;
            // Marks this session as online so clientStarted records the relay URL and code for a
            // later rejoin.
            connectionMode = "online";
            channel.primary = new ConnectedCallback(this, name, 1);
            channel.secondary = new FunctionReference(1, this,
                    this.getClass(), "showError",
                    "showError(Ljava/lang/String;)V", 0, 0, 13);
            showLobby(getString(R.string.mp_connecting), false);
        }
    }

    public final void startClient(ClientConnection client, String hostEndpoint) {
        SessionState rejoin = rejoinInfo;
        // A rejoin passes its saved token to the client handle; a first join passes null.
        ClientHandle session = new ClientHandle(client, hostEndpoint, rejoin != null ? rejoin.token : null);
        clientSession = session;
        showStatus(getString(rejoinInfo != null
                ? R.string.mp_rejoining : R.string.mp_waiting_host));
        {
            session.onPlayers = new FunctionReference(1, this,
                    this.getClass(), "showPlayers",
                    "showPlayers(Ljava/util/List;)V", 0, 0, 14);
            // Player updates, disconnects and the start of the game each route back to methods on
            // this activity.
            session.onDisconnect = new ChannelCallback(this, 0);
            session.onStarted = new FunctionReference(1, this,
                    this.getClass(), "clientStarted",
                    "clientStarted(Lcom/pritenor/hotdeath/net/ClientSession;)V",
                    0, 0, 15);
        }
    }

    public final void launchGame(ConnectionStarter stash) {
        // Set before finish() so the onDestroy that follows skips leaveSession and the handed-off
        // connection stays open.
        launchingGame = true;
        // Only one handed-off connection is kept: a previous one has its channel closed, its scope
        // cancelled and its close action run before the new one replaces it.
        ConnectionStarter prev = ResourcesCompatCache.current;
        if (prev != null) {
            prev.channel.close();
            CoroutineScope scope = prev.scope;
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
            prev.onClose.run();
        }
        ResourcesCompatCache.current = stash;
        startActivity(new Intent(this, GameActivity.class)
                .putExtra(GameActivity.EXTRA_STARTUP_MODE, 3));
        finish();
    }

    /**
     * The host started the game: keeps what a later rejoin needs, then hands the client's game to
     * the game screen.
     */
    public final void clientStarted(ClientSession session) {
        // Relies on startClient having set clientSession, whose host endpoint is saved below.
        boolean online = "online".equals(connectionMode);
        ((SharedPreferences) prefsProvider.getValue()).edit()
                .putString("rejoin_token", session.token)
                .putString("rejoin_via", online ? "online" : "nearby")
                .putString("rejoin_host", clientSession.hostEndpoint)
                .putString("rejoin_url", online ? TextUtil.trim(relayField.getText().toString()).toString() : null)
                .putString("rejoin_code", online
                        ? TextUtil.trim(codeField.getText().toString()).toString().toUpperCase(Locale.ROOT) : null)
                .apply();
        // When the game ends, the lobby's links go as on Leave: Nearby discovery would otherwise
        // run on for good, its listeners holding this finished activity.
        launchGame(new ConnectionStarter(session, null, () -> {
            // Passed as the handed-off connection's close action, so it runs when the game ends or
            // when a later launchGame replaces this connection.
            leaveSession();
            return Done.INSTANCE;
        }));
    }

    /**
     * Control characters are removed, then the text is trimmed and cut to 24 characters, with
     * "Player" when nothing is left: " Ann\n " becomes "Ann". Every call also saves the result as
     * player_name.
     */
    public final String readPlayerName() {
        String raw = nameField.getText().toString();
        {
            String s = raw;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!java.lang.Character.isISOControl(c)) sb.append(c);
            }
            raw = sb.toString();
        }
        raw = TextUtil.take(TextUtil.trim(raw).toString(), 24);
        String name = raw.length() == 0 ? "Player" : raw;
        ((SharedPreferences) prefsProvider.getValue()).edit()
                .putString("player_name", name).apply();
        return name;
    }

    public final GameRoom startHost(String name) {
        // Kept in hostSession so leaveSession can close every connection the room holds.
        GameRoom game = new GameRoom(name);
        hostSession = game;
        game.onPlayersChanged = new FunctionReference(1, this, this.getClass(), "showPlayers",
                "showPlayers(Ljava/util/List;)V", 0, 0, 16);
        // Shows the player list right away instead of waiting for the first change callback.
        showPlayers(game.playerNames());
        return game;
    }

    public final String getRelayUrl() {
        String url = TextUtil.trim(relayField.getText().toString()).toString();
        if (!StringUtil.startsWith(url, "ws://", false)
                && !StringUtil.startsWith(url, "wss://", false)) {
            showChoices();
            relayField.setError(getString(R.string.mp_need_name_url));
            return null;
        }
        ((SharedPreferences) prefsProvider.getValue()).edit()
                .putString("relay_url", url).apply();
        return url;
    }

    /**
     * Puts the screen back to the choices panel and clears the host list, the player text and both
     * host buttons left from a previous lobby.
     */
    public final void showChoices() {
        if (choices == null) {
            AppHelpers.throwUninitializedProperty("choices");
        }
        choices.setVisibility(android.view.View.VISIBLE);
        if (lobbyPanel == null) {
            AppHelpers.throwUninitializedProperty("lobbyPanel");
        }
        lobbyPanel.setVisibility(android.view.View.GONE);
        if (hostList == null) {
            AppHelpers.throwUninitializedProperty("hostList");
        }
        hostList.removeAllViews();
        if (playersText == null) {
            AppHelpers.throwUninitializedProperty("players");
        }
        playersText.setText("");
        if (startButton == null) {
            AppHelpers.throwUninitializedProperty("startButton");
        }
        startButton.setVisibility(android.view.View.GONE);
        if (timerButton == null) {
            AppHelpers.throwUninitializedProperty("timerButton");
        }
        timerButton.setVisibility(android.view.View.GONE);
    }

    public final void showError(String message) {
        showStatus(getString(R.string.mp_error, message));
    }

    public final void showLobby(String status, boolean isHost) {
        if (choices == null) {
            AppHelpers.throwUninitializedProperty("choices");
        }
        choices.setVisibility(android.view.View.GONE);
        if (lobbyPanel == null) {
            AppHelpers.throwUninitializedProperty("lobbyPanel");
        }
        lobbyPanel.setVisibility(android.view.View.VISIBLE);
        if (startButton == null) {
            AppHelpers.throwUninitializedProperty("startButton");
        }
        startButton.setVisibility(isHost ? android.view.View.VISIBLE : android.view.View.GONE);
        if (timerButton == null) {
            AppHelpers.throwUninitializedProperty("timerButton");
        }
        // The timer button copies the start button's visibility, so only a host sees either one.
        timerButton.setVisibility(startButton.getVisibility());
        showStatus(status);
    }
}
