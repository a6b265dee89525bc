/*
 * Plays a real local game on the game screen, moving the main looper on in half-second steps and
 * acting for South through the same touches and buttons a person uses. runUntil keeps the game
 * going until a condition on the current state holds. On each step it answers one thing: an open
 * dialog, the table when there is no prompt, or the draw and pass buttons when the menu is up. tap
 * sends a press and release at a rectangle's centre and then drains the looper, so the state read
 * next already shows the effect. The tests then check South's hand, the discard pile and the
 * message line after a single action.
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardPlacement;
import unnamed.GameState;
import unnamed.PromptNone;
import unnamed.Seat;

/** A real local game on the game screen, played through its table and buttons. */
@RunWith(RobolectricTestRunner.class)
public class LocalGameTest {
    private GameActivity activity;

    @Before
    public void start() {
        // Computers below level 2 answer at once, without their search on another thread.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("difficulty_west", "1").putString("difficulty_north", "1")
                .putString("difficulty_east", "1").putString("speed", "0").commit();
        // The preferences are committed before the activity is built, so the new game starts with
        // them.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Lets the game run until stop holds, answering dialogs with their first choice, the colour
     * chooser with its first colour, and drawing or passing on the person's other turns.
     */
    private GameState runUntil(Predicate<GameState> stop) {
        // At 500 ms a step, 1000 steps give the game 500 simulated seconds before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            GameState s = activity.currentState();
            if (stop.test(s)) return s;
            // Only one action is taken per step, so the looper runs the game's reply before the
            // next choice is made.
            if (activity.promptDialog != null) activity.promptDialog.getListView().performItemClick(null, 0, 0);
            else if (s.prompt == PromptNone.INSTANCE) tap(activity.table.getGeometry$app().getAnchorRect(0));
            else if (s.menu) (s.canDraw ? activity.btnMenuDraw : activity.btnMenuPass).performClick();
        }
        // fail always throws; the return below is never reached, but the method still has to end
        // with one.
        fail("the game never got there " + activity.currentState());
        return null;
    }

    private void tap(RectF r) {
        // Both events share the press time t, and the release comes 50 ms after it.
        long t = SystemClock.uptimeMillis();
        activity.table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        activity.table.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Draining the looper applies the table's reaction before the caller reads the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> hand(GameState s) {
        // held lists the card indices in South's hand.
        return s.handOf(Seat.SOUTH).held;
    }

    @Test
    public void tappingALegalCardPlaysIt() {
        GameState s = runUntil(g -> g.menu && !g.legal.isEmpty());
        CardPlacement card = null;
        // When several legal cards are on screen, the last of them in getMyCards order is the one
        // played.
        for (CardPlacement c : activity.table.getMyCards$app()) if (s.legal.contains(c.cardIndex)) card = c;
        // Cards overlap to the right: the left edge is the card's own.
        tap(new RectF(card.bounds.left, card.bounds.top, card.bounds.left + 2, card.bounds.bottom));
        s = activity.currentState();
        assertFalse(hand(s).contains(card.cardIndex));
        // The played card must now be the last entry of the discard pile, which is its top.
        assertEquals(card.cardIndex, (int) s.discard.get(s.discard.size() - 1));
    }

    @Test
    public void drawButtonAddsACardToTheHand() {
        int held = hand(runUntil(g -> g.menu && g.canDraw)).size();
        activity.btnMenuDraw.performClick();
        // The draw is handled on the looper, so it has to be drained before the hand is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held + 1, hand(activity.currentState()).size());
    }

    @Test
    public void theEngineSaysWhoseTurnItIs() {
        GameState s = runUntil(g -> g.menu && g.canDraw);
        // With no legal card the screen asks for a tap on the draw pile; otherwise it says it is
        // South's play.
        assertEquals(activity.getString(s.legal.isEmpty() ? R.string.msg_tap_draw_pile : R.string.msg_your_play),
                activity.message.getText().toString());
    }

    @Test
    public void aDrawWithNothingToPlayPassesWithoutATurnMessage() {
        // said collects every text the message line takes, in order.
        List<String> said = new ArrayList<>();
        activity.message.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { said.add(s.toString()); }
        });
        for (int i = 0; i < 30; i++) {
            // The wait is for a turn where South could play but may still draw.
            int held = hand(runUntil(g -> g.menu && g.canDraw && !g.legal.isEmpty())).size();
            // Clearing here leaves only the messages that follow this draw.
            said.clear();
            activity.btnMenuDraw.performClick();
            // The drawn card is the only one that may be played; a playable one keeps the turn.
            GameState s = runUntil(g -> g.menu || g.current != Seat.SOUTH);
            // Such a try proves nothing about passing, so the loop waits for another turn, for at
            // most 30 tries.
            if (s.menu) continue;
            assertEquals(held + 1, hand(s).size());
            // Neither turn prompt may appear while the drawn card is passed.
            assertFalse(said.contains(activity.getString(R.string.msg_your_play)));
            assertFalse(said.contains(activity.getString(R.string.msg_tap_draw_pile)));
            return;
        }
        fail("no draw gave nothing playable");
    }
}
