/*
 * Drives local and hosted games on Robolectric's main looper. play answers whatever the state
 * prompts for the person's seat, while the computer seats answer at once. Tests check round and
 * game counts in preferences, continuing a paused table, pausing, replay storage and the
 * end-of-game dialog, and a host's link to a remote seat. nearTheEnd and finishedGame shorten a
 * game to its last round.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pritenor.hotdeath.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Local games through the view model and the game screen, on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Computers below level 2 answer at once, without their search on another thread.
        prefs.edit().putString("difficulty_west", "1").putString("difficulty_north", "1")
                .putString("difficulty_east", "1").commit();
    }

    /** Plays the person's part with the first legal choice until done, half a second a step. */
    static void play(GamePhase session, BooleanSupplier done) {
        // Runs at most 20000 steps of 500 ms, which is 10000 seconds of looper time. Each step
        // answers one prompt, checked in order: deal, colour, victim, next, first legal card, then
        // draw or pass.
        for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            GameState s = session.getState();
            if (s.prompt == PromptDeal.INSTANCE) session.sendMessage(new DealAction(7));
            else if (s.prompt == PromptNone.INSTANCE) session.sendMessage(new ColorAction(CardColor.RED));
            else if (s.prompt instanceof PromptVictim) session.sendMessage(new VictimAction(((PromptVictim) s.prompt).options.get(0)));
            else if (s.showNext) session.sendMessage(NextAction.INSTANCE);
            else if (s.menu && !s.legal.isEmpty()) session.sendMessage(new PlayAction(s.legal.get(0)));
            else if (s.menu) session.sendMessage(s.canDraw ? DrawAction.INSTANCE : PassAction.INSTANCE);
        }
        // Fails if the condition never held in that time.
        assertTrue(done.getAsBoolean());
    }

    static void nearTheEnd(GameViewModel vm) {
        // Puts every total at 990, near the 1000 that ends a game, so the game ends soon.
        for (Player p : ((LinkSession) vm.session).session.getPlayers()) p.setTotalScore(990);
    }

    @Test
    public void localGameCountsRoundsThenTheGameAndOffersItsReplay() {
        GameViewModel vm = new GameViewModel(app, 1);
        assertTrue(vm.session.isLocal() && !vm.isMultiplayer());
        // After the first round, one round and no game are counted, and no replay is pending.
        play(vm.session, () -> prefs.getInt("stats_rounds", 0) == 1);
        assertEquals(0, prefs.getInt("stats_games", 0));
        assertEquals(null, vm.pendingReplay);
        nearTheEnd(vm);
        // The end counts the second round and the game, records SOUTH's total as the best score,
        // and leaves a replay to save.
        play(vm.session, () -> vm.session.getState().over);
        assertEquals(2, prefs.getInt("stats_rounds", 0));
        assertEquals(1, prefs.getInt("stats_games", 0));
        assertEquals(vm.session.getState().handOf(Seat.SOUTH).total, prefs.getInt("stats_best_score", -1));
        assertNotNull(vm.pendingReplay);
    }

    @Test
    public void pausedGameContinuesFromTheSavedTable() {
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("com.pritenor.hotdeath.startup_mode", 1)).setup();
        GamePhase session = screen.get().vm.session;
        // A later turn of the person: the game was saved as the turn started.
        play(session, () -> session.getState().menu && session.getState().discard.size() > 4);
        GameState before = session.getState();
        // Pausing keeps the saved table. A new view model in mode 2 reads it back, and players,
        // discard pile, draw count, current seat and colour must match.
        screen.pause();
        GameViewModel continued = new GameViewModel(app, 2);
        GameState after = continued.session.getState();
        assertEquals(before.players, after.players);
        assertEquals(before.discard, after.discard);
        assertEquals(before.drawCount, after.drawCount);
        assertEquals(before.current, after.current);
        assertEquals(before.color, after.color);
    }

    @Test
    public void pauseStopsTheGameUntilResume() {
        GameViewModel vm = new GameViewModel(app, 1);
        // Stops on a computer's turn while the draw count is below 80, so play is still under way
        // at the pause.
        play(vm.session, () -> vm.session.getState().current != Seat.SOUTH && vm.session.getState().drawCount < 80);
        vm.session.pause();
        // The move under way may finish; then nothing happens.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The number of recorded steps must not grow in the next 60 seconds, and must grow within
        // 10 seconds of resume.
        int steps = vm.roundDelegate.steps.size();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(steps, vm.roundDelegate.steps.size());
        vm.session.resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNotEquals(steps, vm.roundDelegate.steps.size());
    }

    @Test
    public void savedReplayListsFirstAndLoadsItsSteps() throws Exception {
        GameViewModel vm = new GameViewModel(app, 1);
        nearTheEnd(vm);
        play(vm.session, () -> vm.session.getState().over);
        ReplayStore store = new ReplayStore(app.getFilesDir());
        // An older replay is stored before this game's one.
        store.save("older", 1L, "[]");
        ((PendingReplay) vm.pendingReplay).save("mine");
        // Waits on a no-op task on the store's background executor before reading the list.
        ReplayStore.BACKGROUND.submit(() -> null).get();
        List<Replay> replays = store.list();
        // The newer replay lists first.
        assertEquals("mine", replays.get(0).title);
        assertEquals("older", replays.get(1).title);
        List<PlayStep> steps = store.load(replays.get(0));
        List<PlayStep> recorded = vm.roundDelegate.steps;
        // Loaded steps match the recorded ones field by field, and the last step holds all four
        // hands.
        assertEquals(recorded.size(), steps.size());
        for (int i = 0; i < steps.size(); i++) {
            assertEquals(recorded.get(i).state, steps.get(i).state);
            assertEquals(recorded.get(i).event, steps.get(i).event);
            assertEquals(recorded.get(i).hands, steps.get(i).hands);
            assertEquals(recorded.get(i).durationMs, steps.get(i).durationMs);
        }
        assertEquals(4, steps.get(steps.size() - 1).hands.size());
    }

    /** A screen whose game has just ended, showing the replay dialog. */
    static GameActivity finishedGame() {
        // A default game screen, moved to its last round and played to the end, where the replay
        // dialog shows.
        GameActivity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        nearTheEnd(screen.vm);
        play(screen.session, () -> screen.session.getState().over);
        return screen;
    }

    @Test
    public void saveOnTheGameEndDialogStoresTheReplay() throws Exception {
        GameActivity screen = finishedGame();
        // Save stores one replay once the looper and the background work have run.
        screen.replayDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ReplayStore.BACKGROUND.submit(() -> null).get();
        assertEquals(1, screen.vm.replayStore.list().size());
    }

    @Test
    public void discardStoresNothingAndIsNotAskedAgain() throws Exception {
        GameActivity screen = finishedGame();
        screen.replayDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After discard the dialog is not shown again, and nothing is stored.
        screen.showReplayDialog();
        assertNull(screen.replayDialog);
        ReplayStore.BACKGROUND.submit(() -> null).get();
        assertTrue(screen.vm.replayStore.list().isEmpty());
    }

    /** A remote player's link that keeps what the host sends. */
    static final class FakeLink extends ClientConnection {
        /**
         * Every text the host sends is kept in order. close only marks the link closed.
         */
        final List<String> sent = new ArrayList<>();

        public void send(String text) { sent.add(text); }
        public void close() { markClosed(); }
    }

    @Test
    public void hostSendsTheRemoteSeatItsTableAndHandsItToTheComputerWhenItsLinkCloses() {
        FakeLink west = new FakeLink();
        // SOUTH and WEST are both people: SOUTH plays on the host, WEST over the fake link.
        SolitaireGame game = new SolitaireGame(new Chooser(new PrefsHolder(prefs), Set.of(Seat.SOUTH, Seat.WEST), 0, 1),
                new CandidateStore(PlayerRef.HOT_DEATH), Rules.DEFAULT, true, null);
        LinkSession host = new LinkSession(game, kotlinx.coroutines.CoroutineScopeKt.MainScope(), Seat.SOUTH,
                new ArrayList<>(Arrays.asList("Ann", "Bob", null, null)), Map.of(Seat.WEST, west), Map.of(Seat.WEST, "t"));
        List<Object> statuses = new ArrayList<>();
        // The reference's call adds each status the host reports to statuses.
        host.setCallback(new FunctionReference(1, statuses, List.class, "add", "", 0, 0, 0));
        host.start();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The last text sent to WEST parses as an update seen from WEST, carrying WEST's given
        // name.
        PlayerNameMessage update = (PlayerNameMessage) MessageCodec.parseMessage(west.sent.get(west.sent.size() - 1));
        assertEquals(Seat.WEST, update.state.me);
        assertEquals("Bob", update.state.names.get(1));
        // Closing the link gives WEST's seat a controller and reports WEST leaving as the first
        // status. The round then plays to its end, with play answering for SOUTH.
        west.close();
        assertNotNull(game.seatStateOf(Seat.WEST).controller);
        assertEquals(Seat.WEST, ((PlayerLeftEvent) statuses.get(0)).seat);
        play(host, () -> host.getState().roundComplete);
    }
}
