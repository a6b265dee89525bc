/*
 * Tests the multiplayer lobby end to end inside one process. Hosts and guests are separate
 * MultiplayerActivity instances that reach each other through a LocalRelay for online rooms, or
 * through this test's own nearby.dir folder for Nearby. The networking runs on other threads, so
 * waitFor polls a condition while draining the main looper. When a game starts, each side leaves
 * its ConnectionStarter in the static ResourcesCompatCache.current; the tests take these in
 * host-then-guest order and keep them in games so tearDown can close every channel. The last two
 * tests drive a GameRoom directly through Link to check refusals without any network.
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ByeMessage;
import unnamed.ClientConnection;
import unnamed.ClientSession;
import unnamed.ConnectionStarter;
import unnamed.GamePhase;
import unnamed.GameRoom;
import unnamed.HelloMessage;
import unnamed.LinkSession;
import unnamed.LinkSession;
import unnamed.LocalRelay;
import unnamed.MessageCodec;
import unnamed.ResourcesCompatCache;
import unnamed.Seat;
import unnamed.SolitaireGame;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerLobbyTest {
    /**
     * A fresh relay for each test; its url is typed into every lobby that open builds.
     */
    private LocalRelay relay;
    /**
     * Every game hand-off taken during the test, closed again in tearDown.
     */
    private final List<ConnectionStarter> games = new ArrayList<>();
    /** The Nearby radio's folder of this test alone, so that no other run's hosts show up. */
    private File nearbyDir;

    @Before
    public void setUp() throws Exception {
        nearbyDir = Files.createTempDirectory("program-nearby").toFile();
        // The property is set before any activity is built, so both the hosting and the searching
        // side use this folder.
        System.setProperty("nearby.dir", nearbyDir.getPath());
        relay = new LocalRelay();
        // Clearing the hand-off slot keeps a value left by an earlier test from ending a wait at
        // once.
        ResourcesCompatCache.current = null;
    }

    @After
    public void tearDown() throws Exception {
        for (ConnectionStarter game : games) {
            game.channel.close();
            // The channel is closed first and onClose run after it, for every game in the order it
            // was added.
            game.onClose.run();
        }
        relay.close();
        // The folder's entries go first because File.delete fails on a directory that still holds
        // files.
        for (File entry : nearbyDir.listFiles()) entry.delete();
        nearbyDir.delete();
        System.clearProperty("nearby.dir");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This polls at most 500 times 10 ms, about five real seconds; the assert afterwards fails
        // the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private MultiplayerActivity open(String name, Intent intent) {
        MultiplayerActivity act = Robolectric.buildActivity(MultiplayerActivity.class, intent).setup().get();
        act.nameField.setText(name);
        // Every lobby points at this test's relay, so rooms from other runs cannot be reached.
        act.relayField.setText(relay.url());
        return act;
    }

    /** Hosts online as Ann and lets Bob join with the room code. */
    private MultiplayerActivity[] hostAndJoin() throws InterruptedException {
        MultiplayerActivity host = open("Ann", null);
        host.choices.getChildAt(6).performClick();
        // Hosting has worked once the status line shows a room code.
        waitFor(() -> text(host.statusText).startsWith("Room code: "));
        MultiplayerActivity client = open("Bob", null);
        // "Room code: " is 11 characters long, so substring(11) keeps only the code, which is
        // typed in lower case for the join.
        client.codeField.setText(text(host.statusText).substring(11).toLowerCase());
        client.choices.getChildAt(8).performClick();
        // The join is complete once Bob is listed in the West seat.
        waitFor(() -> text(client.playersText).contains("West: Bob"));
        return new MultiplayerActivity[]{host, client};
    }

    /** Starts the game hosted by the first activity; returns the client's game. */
    private ClientSession start(MultiplayerActivity host) throws InterruptedException {
        host.startButton.performClick();
        // Host and client share this process, so the host's hand-off is taken before the client's.
        ConnectionStarter hosted = ResourcesCompatCache.current;
        ResourcesCompatCache.current = null;
        // Kept so that tearDown closes the host's game too.
        games.add(hosted);
        ((GamePhase) hosted.channel).start();
        // The host's game is started first; the wait ends only once the guest's hand-off exists
        // and it has received a state.
        waitFor(() -> ResourcesCompatCache.current != null
                && ((ClientSession) ResourcesCompatCache.current.channel).getState() != null);
        games.add(ResourcesCompatCache.current);
        return (ClientSession) ResourcesCompatCache.current.channel;
    }

    @Test
    public void clientJoinsOnlineRoomAndSeesLobby() throws Exception {
        MultiplayerActivity[] acts = hostAndJoin();
        assertTrue(text(acts[1].playersText).contains("South: Ann"));
        assertTrue(text(acts[1].playersText).contains("North: Computer"));
        // The host learns of Bob later than Bob does, so its list is waited on.
        waitFor(() -> text(acts[0].playersText).contains("West: Bob"));
    }

    @Test
    public void startGivesClientItsSeatAndFirstState() throws Exception {
        MultiplayerActivity[] acts = hostAndJoin();
        ClientSession game = start(acts[0]);
        assertEquals(Seat.WEST, game.seat);
        assertEquals(Seat.WEST, game.getState().me);
        // The guest's lobby finishes once it has handed its game on.
        assertTrue(acts[1].isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(acts[1]);
        assertEquals(game.token, prefs.getString("rejoin_token", null));
        assertEquals("online", prefs.getString("rejoin_via", null));
        // The saved rejoin code is the room code from the host's status line, with the same
        // 11-character prefix cut off.
        assertEquals(text(acts[0].statusText).substring(11), prefs.getString("rejoin_code", null));
    }

    @Test
    public void rejoinWithSavedTokenGetsSeatBack() throws Exception {
        MultiplayerActivity[] acts = hostAndJoin();
        ClientSession first = start(acts[0]);
        // games.get(0) is the host's hand-off, whose channel wraps the hosted game.
        SolitaireGame hosted = ((LinkSession) games.get(0).channel).session;
        // Closing Bob's connection makes him leave the running game.
        first.connection.close();
        // The host hands the seat of the player who left to the computer.
        waitFor(() -> hosted.seatStateOf(Seat.WEST).controller != null);
        // Cleared so that the next wait can only end with the rejoin's own hand-off.
        ResourcesCompatCache.current = null;
        // The rejoin extra has the lobby reconnect from the saved preferences, with no button
        // pressed.
        open("Bob", new Intent().putExtra("com.pritenor.hotdeath.rejoin", true));
        waitFor(() -> ResourcesCompatCache.current != null);
        games.add(ResourcesCompatCache.current);
        ClientSession again = (ClientSession) ResourcesCompatCache.current.channel;
        assertEquals(Seat.WEST, again.seat);
        assertEquals(first.token, again.token);
        // Once Bob holds the seat again, West's controller goes back to null.
        waitFor(() -> hosted.seatStateOf(Seat.WEST).controller == null);
    }

    @Test
    public void gameTheHostEndedIsNotRejoined() throws Exception {
        MultiplayerActivity[] acts = hostAndJoin();
        start(acts[0]);
        // A game screen opened with startup mode 3 runs on Bob's side while the host's game is
        // still going.
        GameActivity screen = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("com.pritenor.hotdeath.startup_mode", 3)).setup().get();
        // Ann leaves her game.
        games.get(0).channel.close();
        // Closing the host's channel ends Bob's game, and his screen finishes.
        waitFor(screen::isFinishing);
        Main menu = Robolectric.buildActivity(Main.class).setup().get();
        menu.findViewById(R.id.btn_multiplayer).performClick();
        MultiplayerActivity lobby = open("Bob", shadowOf(menu).getNextStartedActivity());
        // After that the menu's multiplayer button leads to a lobby that shows its choices instead
        // of rejoining.
        assertEquals(View.VISIBLE, lobby.choices.getVisibility());
    }

    @Test
    public void unknownRoomShowsTheRelaysReason() throws Exception {
        MultiplayerActivity act = open("Bob", null);
        act.codeField.setText("zzzz");
        act.choices.getChildAt(8).performClick();
        // The relay's refusal reason is shown after "Error: ".
        waitFor(() -> text(act.statusText).equals("Error: no such room"));
    }

    @Test
    public void leaveFreesTheSeat() throws Exception {
        MultiplayerActivity[] acts = hostAndJoin();
        // The last child of the lobby panel is the button that leaves the room.
        acts[1].lobbyPanel.getChildAt(acts[1].lobbyPanel.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, acts[1].choices.getVisibility());
        // The seat Bob gives up goes back to the computer in the host's list.
        waitFor(() -> text(acts[0].playersText).contains("West: Computer"));
    }

    @Test
    public void timerButtonCyclesChoices() {
        MultiplayerActivity act = open("Ann", null);
        act.timerButton.performClick();
        // The first click goes to 15 s and saves "15" under mp_turn_timer.
        assertEquals("Turn timer: 15 s", text(act.timerButton));
        assertEquals("15", PreferenceManager.getDefaultSharedPreferences(act).getString("mp_turn_timer", null));
        // From 15 s, four more clicks go round to off.
        for (int i = 0; i < 4; i++) act.timerButton.performClick();
        assertEquals("Turn timer: off", text(act.timerButton));
    }

    /** Taps the shown button labelled with the string label. */
    private static void tap(MultiplayerActivity act, int label) {
        ArrayList<View> found = new ArrayList<>();
        // The search matches every view whose text contains the label, and get(0) throws when none
        // is found.
        act.getWindow().getDecorView().findViewsWithText(found, act.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static final String[] NEARBY_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
            "android.permission.NEARBY_WIFI_DEVICES"};

    @Test
    public void nearbyGuestFindsTheHostJoinsAndBothGoToTheGame() throws Exception {
        // Granting these first keeps a permission request from halting either side.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NEARBY_PERMISSIONS);
        MultiplayerActivity host = open("Ann", null);
        tap(host, R.string.mp_host_nearby);
        MultiplayerActivity guest = open("Bob", null);
        tap(guest, R.string.mp_join_nearby);
        // Only this test's host can show up in the list, because the folder is private to the
        // test.
        waitFor(() -> guest.hostList.getChildCount() == 1);
        Button found = (Button) guest.hostList.getChildAt(0);
        assertEquals("Ann", text(found));
        found.performClick();
        waitFor(() -> text(host.playersText).contains("West: Bob"));
        tap(host, R.string.mp_start);
        // Both sides share this process: the host's hand-off is taken before the guest's.
        ConnectionStarter hosted = ResourcesCompatCache.current;
        ResourcesCompatCache.current = null;
        games.add(hosted);
        waitFor(() -> ResourcesCompatCache.current != null);
        games.add(ResourcesCompatCache.current);
        // The host plays over a LinkSession, while the guest gets a ClientSession.
        assertTrue(hosted.channel instanceof LinkSession);
        assertEquals(Seat.WEST, ((ClientSession) ResourcesCompatCache.current.channel).seat);
        assertTrue(host.isFinishing() && guest.isFinishing());
    }

    @Test
    public void refusedPermissionsShowTheErrorAndStartNothing() {
        MultiplayerActivity act = open("Ann", null);
        tap(act, R.string.mp_host_nearby);
        // Hosting nearby first asks for the permissions, and the test reads that request back.
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every permission asked for is refused in a single answer.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(act.getString(R.string.mp_permissions_denied), ShadowToast.getTextOfLatestToast());
        // The refusal leaves no host session behind and the choices still showing.
        assertEquals(null, act.hostSession);
        assertEquals(View.VISIBLE, act.choices.getVisibility());
    }

    /** A link that records what the room sends it. */
    private static final class Link extends ClientConnection {
        /**
         * Every text the room sends, in order.
         */
        final List<String> sent = new ArrayList<>();

        @Override
        public void send(String text) {
            sent.add(text);
        }

        @Override
        public void close() {
            // markClosed sets the closed flag that the tests read.
            markClosed();
        }

        /**
         * The room accepts the link before the hello arrives, as if the guest had just connected
         * and spoken first.
         */
        Link hello(GameRoom room, int version, String name) {
            room.accept(this);
            deliver(MessageCodec.encodeMessage(new HelloMessage(version, name, null)));
            return this;
        }
    }

    @Test
    public void fullRoomRefusesFifthPlayer() {
        GameRoom room = new GameRoom("Ann");
        // Three guests join the host, Ann, which takes the room to four names.
        for (String name : new String[]{"Bob", "Cy", "Di"}) new Link().hello(room, 1, name);
        Link late = new Link().hello(room, 1, "Ed");
        assertEquals(Arrays.asList("Ann", "Bob", "Cy", "Di"), room.playerNames());
        // The fifth player gets a single bye with the reason and nothing else.
        assertEquals(Arrays.asList(MessageCodec.encodeMessage(new ByeMessage("game is full"))), late.sent);
        assertTrue(late.closed);
    }

    @Test
    public void incompatibleVersionIsRefused() {
        GameRoom room = new GameRoom("Ann");
        // A hello with version 1 is accepted in the test above, while version 2 is refused here.
        Link old = new Link().hello(room, 2, "Bob");
        assertEquals(Arrays.asList(MessageCodec.encodeMessage(new ByeMessage("incompatible version"))), old.sent);
        assertTrue(old.closed);
        // The refused player takes no seat, so the other three seats stay null.
        assertEquals(Arrays.asList("Ann", null, null, null), room.playerNames());
    }
}
