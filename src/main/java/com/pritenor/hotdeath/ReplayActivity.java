/*
 * Plays back a saved game step by step on a table view, with buttons wired to this activity's
 * methods by reference. onCreate builds the views, restores position, speed, play and show-all
 * flags, and loads the replay off the main thread. startWhenReady begins only once steps exist and
 * the table has a nonzero width. advanceStep applies the step at nextIndex with its event's
 * duration divided by speed, shows turn messages, and posts stepRunnable while playing. seekTo
 * rebuilds the table at any index. nextIndex, playing, speed and showAll are shared by all of
 * these and kept across recreation in the saved state.
 */
package com.pritenor.hotdeath;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActionClickListener;
import unnamed.ActionHandler;
import unnamed.AppHelpers;
import unnamed.ArrayUtils;
import unnamed.CardFace;
import unnamed.CardHelpDialog;
import unnamed.CardPlayedEvent;
import unnamed.CheatEvent;
import unnamed.CollectionUtils;
import unnamed.ColorChooserState;
import androidx.core.math.MathUtils;
import unnamed.DealtEvent;
import unnamed.DrawnEvent;
import unnamed.EmptyLists;
import unnamed.ErrorReporter;
import unnamed.ExceptionUtils;
import unnamed.FlipEvent;
import unnamed.FunctionReference;
import unnamed.GameEvent;
import unnamed.GameState;
import unnamed.IndicatorEvent;
import unnamed.LazyHolder;
import unnamed.LoadCallback;
import unnamed.PlayStep;
import unnamed.PlayerState2;
import unnamed.PointerMoved;
import unnamed.Replay;
import unnamed.ReplayCallback;
import unnamed.ReplayLoadTask;
import unnamed.ReplayRunnable;
import unnamed.ReplayStore;
import unnamed.ResetEvent;
import unnamed.Seat;
import unnamed.TableView;
import unnamed.TurnEvent;
import unnamed.UiActionTask;

public final class ReplayActivity extends AppCompatActivity {

    public static final int initialIndex = 0;

    public boolean playing;

    /**
     * Index of the next step advanceStep will apply, which also counts the steps already applied.
     * The table shows the state of step nextIndex - 1.
     */
    public int nextIndex;

    /**
     * Empty until the background load fills it. Every lookup goes through getOrNull, so an index
     * out of range gives null instead of throwing.
     */
    public List plays = EmptyLists.EMPTY;

    /**
     * Set once by startWhenReady after the table has a width. onResume only reschedules once this
     * is true.
     */
    public boolean tableReady;

    /**
     * Divisor for every step delay, event animation and message timeout; 1 is normal speed.
     */
    public int speed = 1;

    public TableView table;

    public TextView message;

    public Button playButton;

    public Button speedButton;

    public boolean showAll;

    public Button showAllButton;

    public final LazyHolder familyFriendly;

    /**
     * These are single instances so that removeCallbacks can cancel any pending post of them.
     */
    public final ReplayRunnable stepRunnable;

    public final ReplayRunnable hideMessageRunnable;

    public CardHelpDialog cardHelpDialog;

    public ReplayActivity() {
        familyFriendly = new LazyHolder(new ReplayCallback(this, 0));
        stepRunnable = new ReplayRunnable(this, 0);
        hideMessageRunnable = new ReplayRunnable(this, 1);
    }

    public static final String nameOf(ReplayActivity activity, Seat seat) {
        // Seat number n maps to names[n - 1] in the state of the last applied step. With no
        // applied step or no name in that slot, the seat's direction string is chosen by ordinal,
        // and an unexpected ordinal is reported and yields null.
        List plays = activity.plays;
        PlayStep step = (PlayStep) CollectionUtils.getOrNull(activity.nextIndex - 1, plays);
        GameState state = step != null ? step.state : null;
        if (state != null) {
            String name = (String) CollectionUtils.getOrNull(seat.number - 1, state.names);
            if (name != null) {
                return name;
            }
        }
        int resId;
        switch (seat.ordinal()) {
            case 0:
                resId = R.string.seat_south;
                break;
            case 1:
                resId = R.string.seat_west;
                break;
            case 2:
                resId = R.string.seat_north;
                break;
            case 3:
                resId = R.string.seat_east;
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        return activity.getString(resId);
    }

    public static final Button addButton(ReplayActivity activity, LinearLayout layout,
                                         int textResId, ActionHandler onClick) {
        Button button = new Button(activity);
        button.setText(textResId);
        button.setTextColor(Color.WHITE);
        // -1728053248 is ARGB 0x99000000, which is black at about 60% opacity.
        button.setBackgroundColor(-1728053248);
        button.setAllCaps(true);
        button.setOnClickListener(new ActionClickListener(1, onClick));
        // Width 0 with weight 1 makes all buttons split the row equally. Each is 42 dp tall with a
        // 4 dp gap on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, activity.dp(42), 1.0F);
        int margin = activity.dp(4);
        lp.setMargins(margin, 0, margin, 0);
        layout.addView(button, lp);
        return button;
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel: 42 dp at density 2.75 is 115.5, plus 0.5 truncates to 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String replayId = getIntent().getStringExtra("replay_id");
        // Without a replay id there is nothing to load, so the activity closes before any view or
        // field is set up.
        if (replayId == null) {
            this.finish();
            return;
        }
        String replayName = getIntent().getStringExtra("replay_name");
        if (replayName == null) {
            replayName = "";
        }
        long savedAt = getIntent().getLongExtra("replay_saved_at", 0L);
        Replay replay = new Replay(replayId, replayName, savedAt);
        this.setTitle(replayName);

        TableView tableView = new TableView(this);
        tableView.setId(View.generateViewId());
        tableView.setBottomMarginExternal(dp(58));
        // These references let the table ask this activity for card help and seat names.
        tableView.setOnCardHelp(new FunctionReference(1, this, ReplayActivity.class, "showCardHelp",
                "showCardHelp(Lcom/pritenor/hotdeath/engine/CardType;)V", 0, 0, 19));
        tableView.setNameOf(new FunctionReference(1, this, ReplayActivity.class, "nameOf",
                "nameOf(Lcom/pritenor/hotdeath/engine/Seat;)Ljava/lang/String;", 0, 0, 20));
        tableView.setOnLayoutReady(new ReplayCallback(this, 1));
        this.table = tableView;

        RelativeLayout root = new RelativeLayout(this);

        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        // Same translucent black as the control buttons.
        textView.setBackgroundColor(-1728053248);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        textView.setGravity(Gravity.CENTER);
        int pad = dp(8);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        // Starts hidden; showMessage reveals it and hideMessageRunnable hides it again.
        textView.setVisibility(View.INVISIBLE);
        this.message = textView;

        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER);
        addButton(this, controls, R.string.replay_prev,
                new UiActionTask(0, this, ReplayActivity.class, "previousPlay", "previousPlay()V", 0, 0, 8));
        playButton = addButton(this, controls, R.string.replay_play, new ReplayCallback(this, 2));
        addButton(this, controls, R.string.replay_next,
                new UiActionTask(0, this, ReplayActivity.class, "nextPlay", "nextPlay()V", 0, 0, 9));
        addButton(this, controls, R.string.replay_next_round,
                new UiActionTask(0, this, ReplayActivity.class, "nextRound", "nextRound()V", 0, 0, 10));
        // Starts with the play label, which is replaced by the speed text once the saved speed is
        // read below.
        speedButton = addButton(this, controls, R.string.replay_play, new ReplayCallback(this, 3));
        Button toggleButton = addButton(this, controls, R.string.replay_show_all,
                new UiActionTask(0, this, ReplayActivity.class, "toggleShowAll", "toggleShowAll()V", 0, 0, 11));
        toggleButton.setVisibility(View.GONE);
        showAllButton = toggleButton;

        root.addView(this.table);
        // message at the top, centered horizontally
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(this.message, messageParams);
        // controls aligned to the bottom of the table
        RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        controlsParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.table.getId());
        controlsParams.bottomMargin = dp(8);
        root.addView(controls, controlsParams);
        root.setFitsSystemWindows(true);
        setContentView(root);

        // Without saved state a replay starts at step 0, speed 1, playing, with hands hidden.
        // Otherwise these restore what onSaveInstanceState wrote.
        nextIndex = savedInstanceState != null ? savedInstanceState.getInt("next") : 0;
        speed = savedInstanceState != null ? savedInstanceState.getInt("speed") : 1;
        playing = savedInstanceState != null ? savedInstanceState.getBoolean("playing") : true;
        showAll = savedInstanceState != null ? savedInstanceState.getBoolean("show_all") : false;
        speedButton.setText(getString(R.string.replay_speed, speed));

        ReplayStore store = new ReplayStore(Objects.requireNonNull(getFilesDir()));
        LoadCallback callback = new LoadCallback(6, this);
        // The replay is read from the app's files directory in the background, and the result is
        // handed to the callback.
        ReplayStore.runInBackground(new ReplayLoadTask(store, replay, 0), callback);
    }

    @Override
    public final void onDestroy() {
        // table is still null when onCreate finished early for a missing id. Removing both pending
        // runnables keeps steps and hides from running after destruction.
        if (table != null) {
            table.removeCallbacks(stepRunnable);
            message.removeCallbacks(hideMessageRunnable);
        }
        if (cardHelpDialog != null) cardHelpDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops auto-advance while in the background. The playing flag is left as it is, so
        // onResume can restart.
        table.removeCallbacks(stepRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only when the layout is ready, playback was on, and steps remain.
        if (tableReady && playing && nextIndex < plays.size()) {
            scheduleNextStep();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("next", nextIndex);
        outState.putInt("speed", speed);
        outState.putBoolean("playing", playing);
        outState.putBoolean("show_all", showAll);
    }

    /** The card's help, as on the game screen. */
    public final void showCardHelp(CardFace card) {
        // The dialog is created once and reused; each call refills its title, text and image for
        // the given card.
        if (cardHelpDialog == null) {
            cardHelpDialog = new CardHelpDialog(this);
            cardHelpDialog.setContentView(R.layout.dlg_card_help);
        }
        cardHelpDialog.setTitle(AppHelpers.getCardName(this, card, isFamilyFriendly()));
        ((TextView) cardHelpDialog.findViewById(R.id.text)).setText(AppHelpers.getCardHelpText(card, isFamilyFriendly()));
        ((ImageView) cardHelpDialog.findViewById(R.id.image)).setImageResource(AppHelpers.getCardDrawable(card, isFamilyFriendly()));
        cardHelpDialog.show();
    }

    public final boolean isFamilyFriendly() {
        return (Boolean) familyFriendly.getValue();
    }

    public final void seekTo(int target) {
        // Clamps the target into the step range, shows the state before the target step, then lets
        // advanceStep apply the target itself. With 10 steps, seekTo(4) shows step 3's state,
        // applies step 4 and leaves nextIndex at 5. seekTo(0) shows a table with null state and
        // applies step 0.
        int clamped = MathUtils.clamp(target, 0, this.plays.size() - 1);
        PlayStep step = (PlayStep) CollectionUtils.getOrNull(clamped - 1, this.plays);
        table.showState(step != null ? buildTableState(step) : null, this.isFamilyFriendly());
        this.nextIndex = clamped;
        // Hides any leftover message from the old position.
        message.setVisibility(View.INVISIBLE);
        this.advanceStep();
    }

    public final void scheduleNextStep() {
        // Cancelling first keeps at most one step pending. The delay is duration / speed, so a
        // 1200 ms step at speed 2 waits 600 ms.
        table.removeCallbacks(stepRunnable);
        PlayStep step = (PlayStep) CollectionUtils.getOrNull(nextIndex, this.plays);
        if (step != null) {
            this.table.postDelayed(stepRunnable, step.durationMs / speed);
        }
    }

    public final void setPlaying(boolean on) {
        // Playing can be on only while steps remain, so asking to play at the end leaves the
        // replay paused.
        playing = on && nextIndex < plays.size();
        playButton.setText(playing ? R.string.replay_pause : R.string.replay_play);
        if (playing) {
            scheduleNextStep();
        } else {
            this.table.removeCallbacks(stepRunnable);
        }
    }

    public final void showMessage(String text) {
        TextView messageView = this.message;
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
        messageView.post(new ReplayRunnable(this, 2));
        // Re-posting restarts the hide timer for each new message: 2000 ms at speed 1, 1000 ms at
        // speed 2.
        messageView.removeCallbacks(hideMessageRunnable);
        messageView.postDelayed(hideMessageRunnable, 2000L / speed);
    }

    public final void startWhenReady() {
        // Runs setup at most once. While the table has zero width it does nothing and leaves
        // tableReady false, so a later call can try again.
        if (!tableReady && !plays.isEmpty()) {
            if (table.getWidth() != 0) {
                tableReady = true;
                // Re-applies the last step: a restored nextIndex of 3 calls seekTo(2), which shows
                // step 1's state, applies step 2 and brings nextIndex back to 3.
                if (nextIndex > 0) {
                    seekTo(nextIndex - 1);
                } else {
                    this.table.showState(null, isFamilyFriendly());
                }
                // Restores the saved playing flag; setPlaying clears it if nothing is left to
                // play.
                setPlaying(playing);
                return;
            }
        }
    }

    public final void advanceStep() {
        PlayStep step = (PlayStep) CollectionUtils.getOrNull(nextIndex, this.plays);
        // Past the last step, playback just stops.
        if (step == null) {
            setPlaying(false);
            return;
        }
        // Incremented before applying, so nameOf called during this step reads this step's state.
        nextIndex++;
        GameState state = buildTableState(step);
        GameEvent event = step.event;
        // Scale the event's animation time to the replay speed
        if (event != null && speed != 1) {
            if (event instanceof DealtEvent) {
                DealtEvent dealt = (DealtEvent) event;
                event = new DealtEvent(dealt.card, dealt.dealer, dealt.target, dealt.durationMs / speed);
            } else if (event instanceof DrawnEvent) {
                DrawnEvent drawn = (DrawnEvent) event;
                event = new DrawnEvent(drawn.card, drawn.target, drawn.durationMs / speed);
            } else if (event instanceof FlipEvent) {
                FlipEvent flip = (FlipEvent) event;
                event = new FlipEvent(flip.card, flip.durationMs / speed);
            } else if (event instanceof CardPlayedEvent) {
                CardPlayedEvent played = (CardPlayedEvent) event;
                event = new CardPlayedEvent(played.card, played.source, played.durationMs / speed);
            } else if (event instanceof CheatEvent) {
                CheatEvent cheat = (CheatEvent) event;
                event = new CheatEvent(cheat.newCard, cheat.oldCard, cheat.durationMs / speed);
            } else if (event instanceof PointerMoved) {
                PointerMoved moved = (PointerMoved) event;
                event = new PointerMoved(moved.seat, moved.direction, moved.durationMs / speed);
            } else if (event instanceof IndicatorEvent) {
                IndicatorEvent indicator = (IndicatorEvent) event;
                event = new IndicatorEvent(indicator.direction, indicator.color, indicator.durationMs / speed);
            } else if (event instanceof ColorChooserState) {
                ColorChooserState chooser = (ColorChooserState) event;
                event = new ColorChooserState(chooser.durationMs / speed, chooser.show);
            } else if (!event.equals(ResetEvent.INSTANCE) && !(event instanceof TurnEvent)) {
                ErrorReporter.report();
                return;
            }
        }
        table.applyEvent(state, event);
        // Turn events are also shown as a text banner, with seats named through nameOf.
        if (event instanceof TurnEvent) {
            showMessage(AppHelpers.describeEvent(this, ((TurnEvent) event).message, isFamilyFriendly(),
                    new FunctionReference(1, this, ReplayActivity.class, "nameOf",
                            "nameOf(Lcom/pritenor/hotdeath/engine/Seat;)Ljava/lang/String;", 0, 0, 21)));
        }
        // On the last step, playback stops before the end message is shown.
        if (nextIndex >= plays.size()) {
            setPlaying(false);
            showMessage(getString(R.string.replay_end));
        } else if (playing) {
            scheduleNextStep();
        }
    }

    // With show-all on, every player's recorded hand is put into the state
    public final GameState buildTableState(PlayStep step) {
        // Recorded hands replace the players' hands only when a list exists and its size matches
        // the player count. Otherwise the step's own state is returned.
        GameState stateAtTime = step.state;
        List hands = step.hands;
        if (showAll && hands != null && hands.size() == stateAtTime.players.size()) {
            Iterable players = stateAtTime.players;
            ArrayList updated = new ArrayList<>(ArrayUtils.collectionSizeOrDefault(players));
            int i = 0;
            for (Object item : players) {
                int next = i + 1;
                // i goes negative only if the counter overflows, and this guard turns that into an
                // exception.
                if (i < 0) {
                    ExceptionUtils.throwIndexOverflow();
                    throw null;
                }
                PlayerState2 player = (PlayerState2) item;
                List hand = (List) hands.get(i);
                // Every player field is kept except the hand, which becomes the recorded hand at
                // the same index.
                updated.add(new PlayerState2(player.seat, player.active, player.human, player.total,
                        player.last, player.virus, player.table, hand));
                i = next;
            }
            // Returns a copy of the step's state carrying the rebuilt player list.
            return GameState.copy(stateAtTime, updated, 0L, 134217719);
        } else {
            return stateAtTime;
        }
    }
}
