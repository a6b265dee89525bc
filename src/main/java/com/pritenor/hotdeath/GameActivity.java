/*
 * Builds the game screen in code and keeps it in step with a game session held by a GameViewModel.
 * A TableView fills a RelativeLayout, and a turn clock, a message overlay, an action menu, a
 * fast-forward button and a next-round button are layered over it. Each refresh reads the
 * session's GameState through currentState(): updateControls sets which controls are visible and
 * opens prompt dialogs, and updateDeadline with updateClock runs the countdown. Table actions go
 * to the session, and session status news comes back through onStatus. onPause saves an unfinished
 * local game as JSON under the "gamestate" preference, and onDestroy detaches everything the view
 * model or session could still call.
 */
package com.pritenor.hotdeath;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ArrayUtils;
import unnamed.DismissListener;
import unnamed.GameViewModel;
import unnamed.CardFace;
import unnamed.CardListJson;
import unnamed.DealChoiceListener;
import unnamed.HapticsHelper;
import unnamed.HideMessageTask;
import unnamed.ActionHandler;
import unnamed.BackPressHandler;
import unnamed.PrefsHolder;
import unnamed.GameUiListener;
import unnamed.ErrorReporter;
import unnamed.Cancellable;
import unnamed.AlertParams;
import unnamed.PlayerState;
import unnamed.FunctionReference;
import unnamed.BackPressedCallback;
import unnamed.LinkSession;
import unnamed.AppHelpers;
import unnamed.GameState;
import unnamed.AlertBuilder;
import unnamed.CardHelpDialog;
import unnamed.PenaltyState;
import unnamed.ClockTicker;
import unnamed.Seat;
import unnamed.SolitaireGame;
import unnamed.ActivityAction;
import unnamed.GamePhase;
import unnamed.PromptNone;
import unnamed.ButtonClickListener;
import unnamed.GameSnapshot;
import unnamed.PromptDeal;
import unnamed.ActionButtonClick;
import unnamed.PromptVictim;
import unnamed.CollectionUtils;
import unnamed.ReplaySaveListener;
import unnamed.TableView;
import unnamed.Prompt;
import unnamed.DialogClickListener;
import unnamed.GameAction;
import unnamed.PlayerLeftEvent;
import unnamed.SeatMessage;
import unnamed.SessionEnded;
import unnamed.SessionStatus;

public final class GameActivity extends AppCompatActivity {

    /**
     * Intent extra read in onCreate, with DEFAULT_STARTUP_MODE when it is absent; onPause sets it
     * to 2 for games that are not multiplayer, so a recreated activity reads that value instead.
     */
    static final String EXTRA_STARTUP_MODE = "com.pritenor.hotdeath.startup_mode";

    static final int DEFAULT_STARTUP_MODE = 1;

    public GameViewModel vm;
    public GamePhase session;
    /**
     * Runnable that updateClock posts on the clock view every 250 ms while time remains; onDestroy
     * removes it.
     */
    public final ClockTicker clockTicker = new ClockTicker(10, this);
    /**
     * A single shared hide task, so showMessage can cancel the pending hide with removeCallbacks
     * before it schedules a new one.
     */
    public final HideMessageTask messageHider = new HideMessageTask(this, 1);
    public HapticsHelper haptics;
    public CardHelpDialog cardHelpDialog;
    /**
     * Dismissed in both onPause and onDestroy when set.
     */
    public Dialog activeDialog;

    /**
     * Prompt that promptDialog was last built for; updateControls compares against it so the
     * dialog is rebuilt only when the prompt changes, not on every refresh.
     */
    public Prompt lastPrompt;

    public TableView table;
    public TextView message, clock;
    public Button btnFastForward;
    public Button btnMenuDraw;
    public Button btnMenuPass;
    public Button btnNextRound;
    public View menuPanel;
    public AlertDialog promptDialog;
    public AlertDialog replayDialog;
    /**
     * SystemClock.elapsedRealtime() value in ms at which the current timed turn ends, or 0 when no
     * turn is timed; updateClock treats 0 as no clock.
     */
    public long clockDeadline;
    /**
     * Set once the low-time vibration has fired for our own turn, so it buzzes only once;
     * updateDeadline clears it when another seat or no seat is acting.
     */
    public boolean clockWarned;

    /**
     * Wires the view model, builds the view tree and syncs it once with the current state. If the
     * view model has no session, it shows a toast and finishes before any view exists.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        int startupMode = intent.getIntExtra(EXTRA_STARTUP_MODE, DEFAULT_STARTUP_MODE);

        Application application = getApplication();
        GameViewModel.Factory factory = new GameViewModel.Factory(application, startupMode);
        // ViewModelProvider returns the instance already in the store after a configuration
        // change, so the factory and startupMode matter only when none exists yet.
        vm = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras())
                .get(GameViewModel.class);

        GamePhase g = vm.session;
        // Returning here leaves table null; onDestroy checks table before touching the listeners
        // and view callbacks that are only set up below.
        if (g == null) {
            Toast.makeText(this, R.string.mp_ended, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        session = g;
        if (vm.isMultiplayer()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        table = new TableView(this);
        // The generated id lets menuLp align the menu's bottom with the table's bottom.
        table.setId(View.generateViewId());
        table.setBottomMarginExternal(dpToPx(58));
        // Table callbacks are routed to onTableAction, showCardHelp and nameOf on this activity.
        table.setOnAction(new FunctionReference(1, this, GameActivity.class, "onTableAction",
                "onTableAction(Lcom/pritenor/hotdeath/net/PlayerAction;)V", 0, 0, 3));
        table.setOnCardHelp(new FunctionReference(1, this, GameActivity.class, "showCardHelp",
                "showCardHelp(Lcom/pritenor/hotdeath/engine/CardType;)V", 0, 0, 4));
        table.setNameOf(new FunctionReference(1, this, GameActivity.class, "nameOf",
                "nameOf(Lcom/pritenor/hotdeath/engine/Seat;)Ljava/lang/String;", 0, 0, 5));
        table.setOnLayoutReady(new ActivityAction(this, 0));

        RelativeLayout content = new RelativeLayout(this);

        // Both overlay buttons share this 160 x 42 dp size.
        int buttonWidth = dpToPx(160);
        int nextRoundBtnHeight = dpToPx(42);

        // Next round button (in center of screen)
        btnNextRound = createActionButton(R.string.lbl_next_round, new ActivityAction(this, 2));

        // Fast-forward button (above the action menu)
        btnFastForward = createActionButton(R.string.lbl_fast_forward, new ActivityAction(this, 3));

        // The action menu (at bottom part of screen)
        menuPanel = getLayoutInflater().inflate(R.layout.options_menu, content, false);
        // Needs an id because the fast-forward button is placed ABOVE it by id.
        menuPanel.setId(View.generateViewId());
        // Stays hidden until updateControls finds g.menu true.
        menuPanel.setVisibility(View.INVISIBLE);

        // Message overlay (at top)
        message = new TextView(this);
        message.setTextColor(Color.WHITE);
        // ARGB with alpha 0x99 (153 of 255), so the table shows through a dark backing.
        message.setBackgroundColor(0x99000000);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        int pad = dpToPx(8);
        // The vertical padding is half the horizontal: 8 dp at the sides, 4 dp at the top and
        // bottom.
        message.setPadding(pad, pad / 2, pad, pad / 2);
        message.setVisibility(View.INVISIBLE);
        // A polite live region lets screen readers announce new message text without interrupting
        // speech already in progress.
        message.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);

        // Clock (top left)
        clock = new TextView(this);
        clock.setTextColor(Color.WHITE);
        clock.setBackgroundColor(0x99000000);
        clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int cpad = dpToPx(6);
        clock.setPadding(cpad, cpad / 2, cpad, cpad / 2);
        clock.setVisibility(View.GONE); // shown only while a turn is timed

        // Add views hierarchy
        content.addView(table);
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        clockLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        clockLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        clockLp.setMargins(dpToPx(8), dpToPx(8), 0, 0);
        content.addView(clock, clockLp);
        RelativeLayout.LayoutParams messageLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        messageLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content.addView(message, messageLp);
        RelativeLayout.LayoutParams menuLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the table's bottom edge rather than the parent's, so it sits above the
        // table's external bottom margin.
        menuLp.addRule(RelativeLayout.ALIGN_BOTTOM, table.getId());
        menuLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menuLp.bottomMargin = dpToPx(8);
        content.addView(menuPanel, menuLp);
        RelativeLayout.LayoutParams fastForwardLp = new RelativeLayout.LayoutParams(buttonWidth, nextRoundBtnHeight);
        fastForwardLp.addRule(RelativeLayout.ABOVE, menuPanel.getId());
        fastForwardLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fastForwardLp.bottomMargin = dpToPx(8);
        content.addView(btnFastForward, fastForwardLp);
        RelativeLayout.LayoutParams nextRoundLp = new RelativeLayout.LayoutParams(buttonWidth, nextRoundBtnHeight);
        // Centred on the screen, independent of the menu and fast-forward stack.
        nextRoundLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextRoundLp.topMargin = dpToPx(8);
        content.addView(btnNextRound, nextRoundLp);

        // Lets the root take padding for the system bars, so the overlays are not drawn under
        // them.
        content.setFitsSystemWindows(true);
        setContentView(content);

        // These buttons live in the inflated options_menu and can only be found after
        // setContentView attaches menuPanel.
        btnMenuDraw = findViewById(R.id.btn_menu_draw);
        btnMenuPass = findViewById(R.id.btn_menu_pass);

        btnMenuDraw.setOnClickListener(new ButtonClickListener(this, 1));
        btnMenuPass.setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R.id.btn_menu_help).setOnClickListener(new ButtonClickListener(this, 0));

        haptics = new HapticsHelper(table, new ActivityAction(this, 1));
        // The table is first bound to the current state, which may be null, together with the
        // family-friendly preference.
        table.bind(currentState(), isFamilyFriendly());

        // Registered only after every view it may touch has been created.
        vm.uiListener = new GameUiListener(this);

        session.setCallback(new FunctionReference(1, this, GameActivity.class, "onStatus",
                "onStatus(Lcom/pritenor/hotdeath/net/SessionStatus;)V", 0, 0, 6));
        // Syncs the controls and the clock once before the first frame, without waiting for a
        // state change.
        updateControls();
        updateDeadline();

        GameState state = currentState();
        // A game that was already over when the activity was (re)created offers the replay dialog
        // again; showReplayDialog itself skips when nothing is pending, it was handled, or the
        // dialog is already open.
        if (state != null && state.over) showReplayDialog();

        table.requestFocus();

        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(new BackPressHandler(3, this)));
    }

    @Override
    public void onDestroy() {
        // Detaching the listener and callback stops the view model and session from calling into
        // this destroyed activity; removing the runnables stops pending hide and tick work on dead
        // views.
        if (table != null) {
            vm.uiListener = null;
            session.setCallback(null);
            message.removeCallbacks(messageHider);
            clock.removeCallbacks(clockTicker);
        }
        // Showing dialogs are dismissed so their windows are not leaked when the activity goes
        // away.
        if (promptDialog != null) promptDialog.dismiss();
        if (replayDialog != null) replayDialog.dismiss();
        if (cardHelpDialog != null) cardHelpDialog.dismiss();
        if (activeDialog != null) activeDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Dismisses transient dialogs, pauses a local session and persists a local, unfinished game.
     * Checked JSON exceptions are rethrown through sneakyThrow.
     */
    @Override
    public void onPause() {
        try {
            if (cardHelpDialog != null) cardHelpDialog.dismiss();
            if (activeDialog != null) activeDialog.dismiss();
            if (!vm.isMultiplayer()) {
                // Only non-multiplayer games have the startup extra set to 2.
                getIntent().putExtra(EXTRA_STARTUP_MODE, 2);
            }
            super.onPause();

            // The replay is cancelled and the session paused only after super.onPause(), and
            // pause() is called only on a local session; onResume() resumes any non-null
            // session.
            GamePhase current = vm.session;
            Cancellable replay = vm.pendingReplay;
            if (replay != null) replay.cancel();
            if (current != null && current.isLocal()) current.pause();

            // Save the local game so it can be resumed later
            PrefsHolder prefs = vm.prefs;
            // The session is read from the view model again, so a LinkSession found here decides
            // what gets saved.
            GamePhase saved = vm.session;
            LinkSession link = (saved instanceof LinkSession) ? (LinkSession) saved : null;
            // Only a local LinkSession is saved. A finished game removes the stored
            // "gamestate" so it is not offered again; a null snapshot leaves any earlier save
            // untouched.
            if (link != null && link.local) {
                SolitaireGame game = link.session;
                if (game.gameOver) {
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    editor.remove("gamestate");
                    editor.apply();
                    // Returning from inside the try skips the snapshot save for a finished game.
                    return;
                }
                GameSnapshot snapshot = game.snapshot;
                if (snapshot != null) {
                    JSONObject root = new JSONObject();
                    // Format marker written at the top level, alongside deckType.
                    root.put("version", 2);
                    root.put("deckType", snapshot.deckType.key);
                    JSONObject stateJson = new JSONObject();
                    stateJson.put("dealer", snapshot.dealer);
                    stateJson.put("currPlayer", snapshot.currPlayer);
                    stateJson.put("currColor", snapshot.currColor);
                    stateJson.put("direction", snapshot.direction);
                    stateJson.put("cardsPlayed", snapshot.cardsPlayed);
                    stateJson.put("roundComplete", snapshot.roundComplete);
                    stateJson.put("currCard", snapshot.currCard);
                    stateJson.put("prevCard", snapshot.prevCard);
                    stateJson.put("nextPlayerPreset", snapshot.nextPlayerPreset);
                    root.put("state", stateJson);
                    // Each pile is wrapped in an object with a "cards" array, not written as a
                    // bare array.
                    root.put("drawPile", new JSONObject().put("cards", CardListJson.toJsonArray(snapshot.drawPile)));
                    root.put("discardPile", new JSONObject().put("cards", CardListJson.toJsonArray(snapshot.discardPile)));
                    PenaltyState penalty = snapshot.penalty;
                    root.put("penalty",
                            new JSONObject().put("type", penalty.type).put("numcards", penalty.numCards)
                            .put("hasHotDeath", penalty.hasHotDeath)
                            .put("generatingPlayer", penalty.generatingPlayer).put("victim", penalty.victim)
                            .put("secondaryVictim", penalty.secondaryVictim)
                            .put("origCard", penalty.origCard));
                    JSONArray players = new JSONArray();
                    // The unchecked cast assumes snapshot.players holds only PlayerState elements.
                    for (PlayerState player : (List<PlayerState>) snapshot.players) {
                        JSONObject hand = new JSONObject()
                                .put("cards", CardListJson.toJsonArray(
                                        CollectionUtils.concat(player.cardsOnTable, player.cardsInHand)))
                                .put("numCardsOnTable", player.cardsOnTable.size())
                                .put("revealed", CardListJson.toJsonArray(player.revealed));
                        Boolean faceUp = player.faceUp;
                        // faceUp is written only when set, so a reader can tell an unset value
                        // from false.
                        if (faceUp != null) {
                            hand.put("faceUp", faceUp.booleanValue());
                        }
                        players.put(new JSONObject().put("active", player.active)
                                .put("totalScore", player.totalScore).put("lastScore", player.lastScore)
                                .put("hasTriedDrawing", player.hasTriedDrawing).put("lastDrawn", player.lastDrawn)
                                .put("virusPenalty", player.virusPenalty)
                                .put("lastVirusPenalty", player.lastVirusPenalty).put("hand", hand));
                    }
                    root.put("players", players);
                    String json = root.toString();
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    // apply() writes to disk in the background instead of blocking the pause like
                    // commit() would.
                    editor.putString("gamestate", json);
                    editor.apply();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception, for example one from JSONObject.put, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GamePhase current = vm.session;
        // Any non-null session is resumed here, local or not, while onPause pauses only local
        // ones.
        if (current != null) current.resume();
    }

    /**
     * Prefers the state's name list and falls back to a compass label by seat ordinal.
     */
    public String nameOf(Seat seat) {
        GameState g = currentState();
        if (g != null) {
            // seat.number is 1-based, so seat 1 reads names[0]; a null result falls through to the
            // fallback.
            String result = (String) CollectionUtils.getOrNull(seat.number - 1, g.names);
            if (result != null) return result;
        }
        String fallback = null;
        // Ordinals 0 to 3 map to south, west, north and east in that order.
        switch (seat.ordinal()) {
            case 0:
                    fallback = getString(R.string.seat_south);
                break;
            case 1:
                    fallback = getString(R.string.seat_west);
                break;
            case 2:
                    fallback = getString(R.string.seat_north);
                break;
            case 3:
                    fallback = getString(R.string.seat_east);
                break;
            default:
                    // Any other ordinal is reported, and the method returns null.
                    ErrorReporter.unreachable();
                    return null;
        }
        return fallback;
    }

    public void onTableAction(GameAction action) {
        // Actions are forwarded to the session unchanged.
        session.sendMessage(action);
    }

    /** News about the other players of a multiplayer game. */
    public void onStatus(SessionStatus status) {
        if (status instanceof SeatMessage) {
            // SeatMessage and PlayerLeftEvent only show an overlay message; only SessionEnded ends
            // the activity.
            showMessage(getString(R.string.status_player_back, ((SeatMessage) status).name));
        } else if (status instanceof PlayerLeftEvent) {
            showMessage(getString(R.string.status_computer_plays, ((PlayerLeftEvent) status).name));
        } else if (status instanceof SessionEnded) {
            // A game the host ended can't be rejoined, so its rejoin data goes; a lost link keeps it.
            if ("host left".equals(((SessionEnded) status).reason)) {
                vm.prefs.preferences.edit().remove("rejoin_token").remove("rejoin_via").remove("rejoin_host")
                        .remove("rejoin_url").remove("rejoin_code").apply();
            }
            // Every SessionEnded, whatever its reason, shows the toast and closes the screen.
            Toast.makeText(this, R.string.mp_ended, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public boolean isFamilyFriendly() {
        // Defaults to true when the preference has never been set.
        return vm.prefs.preferences.getBoolean("family_friendly", true);
    }

    /**
     * Shows the help dialog for a card, creating it once and reusing it afterwards.
     */
    public void showCardHelp(CardFace card) {
        if (cardHelpDialog == null) {
            CardHelpDialog dialog = new CardHelpDialog(this);
            dialog.setContentView(R.layout.dlg_card_help);
            cardHelpDialog = dialog;
        }
        CardHelpDialog dlg = cardHelpDialog;
        dlg.setTitle(AppHelpers.getCardName(this, card, isFamilyFriendly()));
        // Each view is null-checked before use, so a layout without a text or image view still
        // shows the title.
        TextView tv = dlg.findViewById(R.id.text);
        if (tv != null) tv.setText(AppHelpers.getCardHelpText(card, isFamilyFriendly()));
        ImageView image = dlg.findViewById(R.id.image);
        if (image != null)
            image.setImageResource(AppHelpers.getCardDrawable(card, isFamilyFriendly()));
        dlg.show();
    }

    /**
     * Redraws the countdown from clockDeadline and reschedules itself until the time runs out.
     */
    public void updateClock() {
        TextView clock = this.clock;
        // Any queued tick is removed first, so only one chain of ticks runs at a time.
        clock.removeCallbacks(clockTicker);
        final GameState g = currentState();
        final Seat acting = (g != null) ? g.clock : null; // null when no timed turn
        if (acting == null || clockDeadline == 0L) {
            clock.setVisibility(View.GONE);
            return;
        }
        long remaining = clockDeadline - SystemClock.elapsedRealtime();
        if (remaining < 0) remaining = 0;
        // Rounds up: 4001 ms gives (4001+999)/1000 = 5, 4000 ms gives 4, and 0 gives 0.
        int secs = (int) ((remaining + 999) / 1000); // ceiling seconds

        clock.setText((acting == g.me) ?
                getString(R.string.clock_you, secs) :
                getString(R.string.clock_other, nameOf(acting), secs));
        // The text turns red only on our own turn with 5 or fewer seconds left.
        clock.setTextColor(((acting == g.me) && (secs <= 5)) ? 0xFFFF5050 : Color.WHITE);

        clock.setVisibility(View.VISIBLE);
        if (acting == g.me && secs <= 5 && !clockWarned) {
            clockWarned = true;
            haptics.vibrate(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                    Integer.valueOf(2) : null,
                    15L, 120);
        } // Buzz once when our own time runs low
        // When remaining reaches 0, the final "0" stays on screen and no further tick is posted.
        if (remaining > 0) clock.postDelayed(clockTicker, 250);
    }

    /**
     * Shows text in the top overlay and schedules it to hide after a delay.
     */
    public void showMessage(@NonNull String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        message.post(new HideMessageTask(this, 0));
        // Cancels the earlier hide, so a new message gets its full display time.
        message.removeCallbacks(messageHider);
        GameState g = currentState();
        long delay = (g != null) ? g.delay : 0L;
        // Visible for g.delay + 500 ms but at least 1500 ms: a delay of 2000 gives 2500, a delay
        // of 300 gives 1500, and a null state gives 1500.
        message.postDelayed(messageHider, Math.max(1500L, delay + 500));
    }

    /**
     * Starts a new countdown from the state's clockMs and redraws it at once.
     */
    public void updateDeadline() {
        GameState g = currentState();
        Seat acting = (g != null) ? g.clock : null;
        // With no acting seat the deadline becomes 0, which updateClock shows as a hidden clock.
        clockDeadline = (acting == null) ? 0L : SystemClock.elapsedRealtime() + g.clockMs;
        // The warning flag survives only while our own seat stays the acting one; any other case
        // clears it.
        if (acting != ((g != null) ? g.me : null) || acting == null) clockWarned = false;
        updateClock();
    }

    public GameState currentState() {
        // Can return null; every caller in this class checks for that.
        return session.getState();
    }

    /**
     * Applies the state's button, menu and prompt flags, and opens a dialog when the prompt
     * differs from lastPrompt.
     */
    public void updateControls() {
        GameState g = currentState();
        // INVISIBLE keeps the button's place in the layout, so views positioned relative to it do
        // not move.
        btnNextRound.setVisibility(
                (g != null && g.showNext) ? View.VISIBLE : View.INVISIBLE);
        btnFastForward.setVisibility(
                (g != null && g.showForfeit) ? View.VISIBLE : View.INVISIBLE);
        if (g != null && g.menu) {
            btnMenuDraw.setEnabled(g.canDraw);
            // Disabled buttons are shown in opaque mid-grey.
            btnMenuDraw.setTextColor(g.canDraw ? Color.WHITE : 0xFF7F7F7F);
            btnMenuPass.setEnabled(g.canPass);
            btnMenuPass.setTextColor(g.canPass ? Color.WHITE : 0xFF7F7F7F);
            menuPanel.setVisibility(View.VISIBLE);
        } else
            menuPanel.setVisibility(View.INVISIBLE);

        final Prompt p = (g != null) ? g.prompt : null;
        // An unchanged prompt returns here, so an open dialog is left as it is.
        if (AppHelpers.areEqual(p, lastPrompt)) return;
        if (promptDialog != null) promptDialog.dismiss();
        promptDialog = null;
        lastPrompt = p;
        AlertDialog dialog = null;
        // The deal choice is a non-cancelable list built from the deal_values array.
        if (AppHelpers.areEqual(p, PromptDeal.INSTANCE)) {
            AlertBuilder b = new AlertBuilder(this);
            AlertParams params = b.params;
            params.cancelable = false;
            b.setTitle(R.string.prompt_deal);
            DealChoiceListener listener = new DealChoiceListener(2, this);
            params.items = params.context.getResources().getTextArray(R.array.deal_values);
            params.onClickListener = listener;
            dialog = b.show();
        } else if (p instanceof PromptVictim) {
            final AlertBuilder b = new AlertBuilder(this);
            AlertParams params = b.params;
            params.cancelable = false;
            b.setTitle(R.string.prompt_victim);
            final PromptVictim vp = (PromptVictim) p;
            List candidates = vp.options;
            ArrayList<String> labels = new ArrayList<>(ArrayUtils.sizeOrDefault(candidates));
            int size = candidates.size();
            // Labels follow the order of vp.options, so a picked index maps back to the same seat.
            for (int i = 0; i < size; i++) labels.add(nameOf((Seat) candidates.get(i)));
            final String[] names = labels.toArray(new String[0]);
            DialogClickListener listener = new DialogClickListener(this, vp, 1);
            params.items = names;
            params.onClickListener = listener;
            dialog = b.show();
        } else if (!AppHelpers.areEqual(p, PromptNone.INSTANCE) && p != null) {
            ErrorReporter.unreachable();
            return;
        }
        // Null for PromptNone or a null prompt, so no dialog stays on screen.
        promptDialog = dialog;
    }

    /**
     * Asks whether to name and save the finished game's replay, showing at most one such dialog.
     */
    public void showReplayDialog() {
        Cancellable replay = vm.pendingReplay;
        if (replay != null && !vm.replayHandled && replayDialog == null) {
            final String defaultName =
                    getString(R.string.replay_default_name,
                            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                                    .format(new Date()));
            final EditText input = new EditText(this);
            input.setText(defaultName);
            input.setHint(R.string.replay_name_hint);
            input.setSingleLine(true);
            // The whole default name is selected, so typing replaces it.
            input.selectAll();
            final FrameLayout container = new FrameLayout(this);
            final int pad = dpToPx(20);
            container.setPadding(pad, 0, pad, 0);
            container.addView(input);

            final AlertBuilder b = new AlertBuilder(this);
            final AlertParams params = b.params;
            b.setTitle(R.string.replay_save_title);
            params.message = params.context.getText(R.string.replay_save_message);
            params.view = container;
            // Not cancelable, so it is closed only through the save or discard buttons.
            params.cancelable = false;
            b.setPositiveButton(R.string.replay_save, new ReplaySaveListener(this, input, replay, defaultName));
            b.setNegativeButton(R.string.replay_discard, new DialogClickListener(this, replay, 0));
            params.onDismissListener = new DismissListener(this);
            replayDialog = b.show();
        }
    }

    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }

    @SuppressLint("InflateParams")
    public Button createActionButton(@StringRes int labelId, ActionHandler action) {
        // Inflated with no parent, so the layout params supplied by addView in onCreate take
        // effect; the button starts INVISIBLE until updateControls shows it.
        Button b = (Button) getLayoutInflater().inflate(R.layout.action_button, null);
        b.setText(getString(labelId));
        b.setId(View.generateViewId());
        b.setVisibility(View.INVISIBLE);
        b.setOnClickListener(new ActionButtonClick(b, action, 1));
        return b;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any Throwable passes through unchecked; the
        // RuntimeException return type lets callers write throw, although this method never
        // returns.
        throw (T) thrown;
    }
}
