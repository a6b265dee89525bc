/*
 * Drives the game screen with hand-built game states and checks what its controls send back. Each
 * test stores a GameState in the recording session and asks the screen to redraw, through
 * updateControls for buttons and prompts or updateDeadline for the turn clock. Clicks on buttons
 * and dialog rows then end up in the session's sent list, which the test compares with the exact
 * actions expected. Status news goes in through onStatus directly, without any session state.
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardColor;
import unnamed.CardFace;
import unnamed.DealAction;
import unnamed.Direction;
import unnamed.FunctionReference;
import unnamed.GameAction;
import unnamed.GamePhase;
import unnamed.GameState;
import unnamed.GameStatsTracker;
import unnamed.NextAction;
import unnamed.PassAction;
import unnamed.PlayerLeftEvent;
import unnamed.PlayerRef;
import unnamed.PlayerState2;
import unnamed.Prompt;
import unnamed.PromptDeal;
import unnamed.PromptVictim;
import unnamed.Seat;
import unnamed.SessionEnded;
import unnamed.SkipTurnAction;
import unnamed.VictimAction;

/** The game screen over a session that records what the screen sends. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Every GamePhase call does nothing except two: getState returns whatever the test last put in
     * state, and sendMessage appends to sent in call order.
     */
    static final class RecordingSession implements GamePhase {
        GameState state;
        final List<GameAction> sent = new ArrayList<>();

        public void setCallback(FunctionReference callback) {}
        public void pause() {}
        public boolean isLocal() { return true; }
        public void close() {}
        public void sendMessage(GameAction data) { sent.add(data); }
        public GameState getState() { return state; }
        public void resume() {}
        public void setListener(GameStatsTracker listener) {}
        public void start() {}
    }

    /** South's view of a hot death table; cards: 7 on the discard pile. */
    static GameState state(Prompt prompt, boolean showButtons, Seat clock, long clockMs) {
        List<PlayerState2> players = new ArrayList<>();
        for (Seat s : Seat.values()) {
            // Each seat gets an empty hand and zero counts, and the third argument is true only
            // for South, the seat this state is built for.
            players.add(new PlayerState2(s, true, s == Seat.SOUTH, 0, 0, 0, List.of(), List.of()));
        }
        // showButtons fills two flags at once, so passing true brings up both the next-round and
        // fast-forward buttons; clock and clockMs set whose turn is timed and how long is left.
        return new GameState(Seat.SOUTH, PlayerRef.HOT_DEATH, Arrays.asList("Ann", "Bob", "Cid", "Dee"),
                players, 50, List.of(7), Seat.SOUTH, CardColor.RED, 7, false, false, false, null, false,
                showButtons, showButtons, true, true, true, List.of(), clock, clockMs, prompt, null,
                Direction.CLOCKWISE, CardColor.RED, 0L);
    }

    private GameActivity activity;
    private final RecordingSession session = new RecordingSession();

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views and its own
        // session exist before the test swaps the session.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        activity.session = session;
        // The local game keeps running; only the recording session drives the screen.
        activity.vm.uiListener = null;
    }

    /**
     * The state is stored before updateControls runs, so the redraw sees this state and not the
     * previous one.
     */
    private void show(GameState state) {
        session.state = state;
        activity.updateControls();
    }

    /**
     * Robolectric keeps the dialog shown last, so prompt tests read it right after show opened it.
     */
    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void passButtonSendsPass() {
        // A real game offers Pass only after drawing a playable card or under a penalty stack.
        show(state(null, false, null, 0));
        activity.findViewById(R.id.btn_menu_pass).performClick();
        // List.of compares element by element, so a second action or a different one fails the
        // test.
        assertEquals(List.of(PassAction.INSTANCE), session.sent);
    }

    @Test
    public void catalogueListsTheDeckAndOpensACardsHelp() {
        show(state(null, false, null, 0));
        activity.findViewById(R.id.btn_menu_help).performClick();
        // activeDialog is the catalogue the help button has just opened.
        GridView grid = activity.activeDialog.findViewById(R.id.gridview);
        // Every face but the four zeros the special zeros replace, sorted by colour and value.
        assertEquals(CardFace.values().length - 4, grid.getAdapter().getCount());
        assertEquals(CardFace.RED_0_HD, grid.getAdapter().getItem(0));
        // Clicking cell 0 opens the help for that face.
        grid.performItemClick(null, 0, 0);
        assertTrue(activity.cardHelpDialog.isShowing());
    }

    @Test
    public void dealPromptSendsTheChosenCount() {
        show(state(PromptDeal.INSTANCE, false, null, 0));
        // Row 2 of the deal prompt is the count 7, and the sent DealAction carries that number.
        latestDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(List.of(new DealAction(7)), session.sent);
    }

    @Test
    public void victimPromptNamesTheSeatsAndSendsTheChoice() {
        show(state(new PromptVictim(List.of(Seat.WEST, Seat.EAST)), false, null, 0));
        AlertDialog dialog = latestDialog();
        // Rows show player names, not seats: row 1 is East, which this state names Dee.
        assertEquals("Dee", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(List.of(new VictimAction(Seat.EAST)), session.sent);
    }

    @Test
    public void nextRoundAndFastForwardButtons() {
        show(state(null, true, null, 0));
        assertEquals(View.VISIBLE, activity.btnNextRound.getVisibility());
        activity.btnNextRound.performClick();
        activity.btnFastForward.performClick();
        // The two actions arrive in click order.
        assertEquals(List.of(NextAction.INSTANCE, SkipTurnAction.INSTANCE), session.sent);
    }

    @Test
    public void clockCountsDownATimedTurn() {
        // The state is stored directly and only updateDeadline is called, so just the clock is
        // redrawn.
        session.state = state(null, false, Seat.SOUTH, 1500);
        activity.updateDeadline();
        // 1500 ms left is shown as 2 s, so the shown seconds round up.
        assertEquals("Your turn: 2 s", activity.clock.getText().toString());
        // idleFor moves the looper's clock by 2500 ms and runs the ticks queued in that time; 1500
        // − 2500 would be −1000 ms, yet the clock stops at 0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("Your turn: 0 s", activity.clock.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingARunningGame() {
        show(state(null, false, null, 0));
        // Back goes through the dispatcher so the activity's own callback gets to ask first.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish is posted from the click, so the looper must run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusNewsIsShownAndAnEndedSessionCloses() {
        // A player leaving is only reported on the message line and does not end the game.
        activity.onStatus(new PlayerLeftEvent(Seat.WEST, "Bob"));
        assertEquals("Bob left; the computer plays for them", activity.message.getText().toString());
        // An ended session closes the screen at once, without a dialog.
        activity.onStatus(new SessionEnded("host left"));
        assertTrue(activity.isFinishing());
    }
}
