/*
 * Drives a laid-out TableView under Robolectric through real touch events and through its
 * accessibility node provider, and checks which game actions and card-help requests reach the two
 * listeners. Each test starts from setUp, which binds a fixed game state with no prompt and lays
 * the view out at 700 by 1200. state() builds that table, and press() turns a rectangle the view
 * exposes into a tap or a long press at its centre. The tests compare whole lists, so any extra,
 * missing or reordered callback fails them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.pritenor.hotdeath.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every action the view reports, in the order it reports them.
     */
    private final List<Object> actions = new ArrayList<>();
    private final List<CardFace> helps = new ArrayList<>();
    /**
     * Card faces for the expected help entries and names are looked up here by card id, using the
     * same PlayerRef.VANILLA that state() passes.
     */
    private final CandidateStore deck = new CandidateStore(PlayerRef.VANILLA);
    private TableView table;

    /** South holds cards 0, 13 and 100 (0 and 100 legal); 26 tops the discard pile. */
    private static GameState state(Prompt prompt) {
        List<PlayerState2> players = new ArrayList<>();
        for (Seat seat : Seat.ALL) {
            boolean me = seat == Seat.SOUTH;
            // Only South is marked as the local player and gets real card ids; every other seat
            // gets two -1 entries.
            players.add(new PlayerState2(seat, true, me, 0, 0, 0, List.of(),
                    me ? List.of(0, 13, 100) : List.of(-1, -1)));
        }
        // The 50 here is the count the accessibility test expects in the draw pile description.
        return new GameState(Seat.SOUTH, PlayerRef.VANILLA, List.of("S", "W", "N", "E"), players, 50,
                List.of(26), Seat.SOUTH, CardColor.BLUE, 26, false, false, false, null, false, false,
                false, true, true, false, List.of(0, 100), null, 0L, prompt, null,
                Direction.CLOCKWISE, CardColor.BLUE, 0L);
    }

    @Before
    public void setUp() {
        table = new TableView(context);
        table.setOnAction(action -> actions.add(action));
        table.setOnCardHelp(face -> helps.add(face));
        table.bind(state(null), true);
        // The tests press rectangles the view exposes, so it is given an exact 700 by 1200 size
        // and laid out before any test reads them.
        table.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 700, 1200);
    }

    private void press(RectF r, boolean longPress) {
        // Down and up share one down time, with the up 50 ms later, so the view sees them as a
        // single gesture.
        long t = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        if (longPress) {
            // Robolectric's main looper does not run delayed work by itself, so idling it for two
            // seconds lets the view's long-press timer fire before the finger lifts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        table.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    @Test
    public void tapsBecomeActionsAndLongPressShowsCardHelp() {
        // Hand index 0 is card 0, which is legal, so the tap plays it; index 2 below is card 100,
        // so its long press asks for help on that face instead.
        press(table.getMyCards$app().get(0).bounds, false);
        press(table.getDrawPileRect$app(), false);
        press(table.getDiscardRect$app(), false);
        press(table.getMyCards$app().get(2).bounds, true);
        press(table.getDiscardRect$app(), true);
        // Colour targets are pressed only after PromptNone is shown; anchor 2 yields BLUE, the
        // same colour that accessibility node 1002 names.
        table.showState(state(PromptNone.INSTANCE), true);
        press(table.getGeometry$app().getAnchorRect(2), false);

        // Five presses before showState give only three actions, because the two long presses add
        // help entries, in press order, and no action.
        assertEquals(List.of(new PlayAction(0), DrawAction.INSTANCE, DiscardAction.INSTANCE,
                new ColorAction(CardColor.BLUE)), actions);
        assertEquals(List.of(deck.find(100).face, deck.find(26).face), helps);
    }

    @Test
    public void accessibilityTreeListsHandPilesAndColourTargets() {
        table.showState(state(PromptNone.INSTANCE), true);
        AccessibilityNodeProvider provider = table.getAccessibilityNodeProvider();

        // Nine children: four colour targets, three hand cards and the two piles.
        assertEquals(4 + 3 + 2, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
        assertEquals(context.getString(R.string.cardcolor_blue), describe(provider, 1002));
        // Node 101 names the second card in South's hand, card 13.
        assertEquals(AppHelpers.getCardName(context, deck.find(13).face, true), describe(provider, 101));
        assertEquals(context.getString(R.string.a11y_draw_pile, 50), describe(provider, 1));
        assertEquals(context.getString(R.string.a11y_discard_pile,
                AppHelpers.getCardName(context, deck.find(26).face, true)), describe(provider, 2));

        // Accessibility clicks reach the same action listener as touches: pile node 1 draws and
        // colour node 1003 picks YELLOW, while the long click on 101 only asks for help.
        provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null);
        provider.performAction(1003, AccessibilityNodeInfo.ACTION_CLICK, null);
        provider.performAction(101, AccessibilityNodeInfo.ACTION_LONG_CLICK, null);
        assertEquals(List.of(DrawAction.INSTANCE, new ColorAction(CardColor.YELLOW)), actions);
        assertEquals(List.of(deck.find(13).face), helps);
    }

    private static String describe(AccessibilityNodeProvider provider, int id) {
        // A node without a content description throws here instead of failing the assertion.
        return provider.createAccessibilityNodeInfo(id).getContentDescription().toString();
    }
}
