/*
 * Handles each game state update in a fixed order. It first updates the session's recent-play
 * board and the lifetime counters kept under "stats_" keys in SharedPreferences. It then counts
 * round and game endings by watching for flags that change from false to true, and passes the
 * state and per-hand card ids to the round delegate. Finally it refreshes the game screen: it
 * shows the event text, plays haptics, and once the game is over it clears the saved rejoin data
 * and offers a replay. The session, the delegate and the UI listener carry state from one call to
 * the next, so the order of these steps matters.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;

import com.pritenor.hotdeath.GameActivity;

import java.util.ArrayList;
import java.util.List;

// Game event listener: keeps the local stats in the preferences, passes state snapshots to the
// round delegate and refreshes the game screen.
public final class GameStatsTracker implements GameEventListener {
    /**
     * Holds the session state, round delegate, current phase and UI listener that every call
     * reads; the delegate and the listener may each be null, and that part of the work is then
     * skipped.
     */
    public final GameViewModel viewModel;

    public GameStatsTracker(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * event may be null, meaning only the state changed; the counter and haptics branches then
     * match nothing, and the delegate treats the state as pending.
     */
    @Override
    public final void onGameEvent(GameState state, GameEvent event) {
        GameState gameState = state;
        StatsSession session = this.viewModel.sessionState;
        ScoreBoard scores = session.scores;
        SharedPreferences prefs = session.settings.preferences;
        boolean gameOver = state.over;
        boolean roundOver = state.roundComplete;

        // Rebuild the card lookup when the deck changes.
        PlayerRef storeDeck = session.candidateStore != null ? session.candidateStore.mode : null;
        PlayerRef deck = state.deck;
        // Compared by reference, so a store is rebuilt only for a different deck object. When
        // both are null, no store is built and played cards are not counted.
        if (storeDeck != deck) {
            session.candidateStore = new CandidateStore(deck);
        }

        Seat self = state.me;
        // A reset empties only the recent-play board; the stored counters in the preferences are
        // kept.
        if (AppHelpers.areEqual(event, ResetEvent.INSTANCE)) {
            scores.clear();
        } else if (event instanceof CardPlayedEvent) {
            // Plays made in a forfeit state still count toward the stats below but are not shown
            // on the recent-play board.
            if (!state.forfeit) {
                // Newest plays go to the front and the oldest are trimmed from the back, so the
                // board keeps at most 20 entries; a 21st play drops the oldest one.
                scores.addFirst(new RecentPlay(((CardPlayedEvent) event).card, ((CardPlayedEvent) event).source));
                while (scores.size() > 20) {
                    scores.removeLast();
                }
            }
            // Only the local seat's plays are counted. The event carries only a card id, so resolve
            // the face from the candidate store.
            if (((CardPlayedEvent) event).source == self) {
                CandidateStore store = session.candidateStore;
                if (store != null) {
                    Card played = store.find(((CardPlayedEvent) event).card);
                    if (played != null && played.face != null) {
                        // One counter per card face, for example "stats_played_" followed by the
                        // face's enum name, starting from 0 when the key is missing.
                        String key = "stats_played_" + played.face.name();
                        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
                    }
                }
            }
        } else if (event instanceof TurnEvent) {
            ServerMessage turnMessage = ((TurnEvent) event).message;
            if (turnMessage instanceof RoundWonAction) {
                if (((RoundWonAction) turnMessage).seat == self) {
                    // A round win counts only when the winning seat is the local seat; wins by
                    // other seats are ignored.
                    prefs.edit().putInt("stats_rounds_won", prefs.getInt("stats_rounds_won", 0) + 1).apply();
                }
            } else if (turnMessage instanceof TakesPenaltyMessage) {
                if (((TakesPenaltyMessage) turnMessage).seat == self) {
                    // +N cards for an N-card penalty
                    int n = ((TakesPenaltyMessage) turnMessage).count;
                    prefs.edit().putInt("stats_penalty_cards", prefs.getInt("stats_penalty_cards", 0) + n).apply();
                }
            }
        }

        // A round that just ended (crossed the false -> true edge) counts once.
        if (AppHelpers.areEqual(session.lastRoundOver, Boolean.FALSE) && roundOver) {
            // Because the check needs lastRoundOver to be exactly FALSE, the first call after the
            // session starts (flag still null) never counts a round, even if the round is already
            // over.
            prefs.edit().putInt("stats_rounds", prefs.getInt("stats_rounds", 0) + 1).apply();
        }
        // This is updated after the check on every call, so the next call compares against this
        // state; moving it above the check would stop rounds from ever being counted.
        session.lastRoundOver = roundOver;

        // A game that just ended counts once, tallying games played, games won (the local seat is
        // the winner), and the best (lowest) final score.
        if (AppHelpers.areEqual(session.lastGameOver, Boolean.FALSE) && gameOver) {
            boolean won = state.winner == self;
            // The final score is the total of the local seat's hand, and lower is better.
            int score = state.handOf(self).total;
            // All game-end writes go into one editor and are applied together below, so games,
            // wins and best score update as one batch.
            SharedPreferences.Editor e = prefs.edit().putInt("stats_games", prefs.getInt("stats_games", 0) + 1);
            if (won) {
                e.putInt("stats_games_won", prefs.getInt("stats_games_won", 0) + 1);
            }
            // A missing key reads as -1, and any negative stored value is treated as no best yet.
            // For example, stored -1 with a score of 42 stores 42; stored 30 with a score of 42
            // leaves 30.
            int storedBest = prefs.getInt("stats_best_score", -1);
            Integer bestScore = storedBest;
            if (storedBest < 0) {
                bestScore = null;
            }
            if (bestScore == null || score < bestScore.intValue()) {
                e.putInt("stats_best_score", score);
            }
            e.apply();
        }
        // As with the round flag, a null lastGameOver means a game that is already over at the
        // first call is not counted.
        session.lastGameOver = gameOver;

        // Pass the state, the event and the card ids of every hand to the round delegate.
        HDRoundDelegate delegate = this.viewModel.roundDelegate;
        if (delegate != null) {
            GamePhase gamePhase = this.viewModel.session;
            LinkSession linkSession;
            if (gamePhase instanceof LinkSession) {
                linkSession = (LinkSession) gamePhase;
            } else {
                linkSession = null;
            }
            List players;
            ArrayList<Object> handsForLog;
            // Hand card ids are logged only in a LinkSession phase that has players; otherwise
            // the summary is null.
            if (linkSession != null && (players = linkSession.session.getPlayers()) != null) {
                // Each player adds one list of that player's card ids, in the order the players
                // are listed.
                handsForLog = new ArrayList<>(ArrayUtils.toList(players));
                int size = players.size();
                int i = 0;
                while (i < size) {
                    Player player = (Player) players.get(i);
                    i++;
                    ArrayList cards = player.hand.cards;
                    ArrayList<Object> cardIds = new ArrayList<>(ArrayUtils.toList(cards));
                    int size2 = cards.size();
                    int i2 = 0;
                    while (i2 < size2) {
                        Card c = (Card) cards.get(i2);
                        i2++;
                        cardIds.add(Integer.valueOf(c.id));
                    }
                    handsForLog.add(cardIds);
                }
            } else {
                handsForLog = null;
            }
            // Once the delegate is finished, nothing more is recorded or held as pending.
            if (!delegate.finished) {
                if (state.clock != null) {
                    // When the state has a clock, GameState.copy makes a copy, and that copy, not
                    // the live state, is compared and recorded below.
                    gameState = GameState.copy(state, null, 0L, 131071999);
                }
                String summary;
                if (handsForLog != null) {
                    // The per-hand lists are joined with ";" into one summary string, with each
                    // list formatted by IndexedLambda.
                    summary = CollectionUtils.join(handsForLog, ";", null, null, new IndexedLambda(8), 30);
                } else {
                    summary = null;
                }
                if (event == null) {
                    // No event: remember the state until the next event arrives.
                    if (!gameState.equals(delegate.lastState)) {
                        delegate.pendingState = gameState;
                        delegate.pendingSummary = summary;
                    }
                } else {
                    GameState pending = delegate.pendingState;
                    if (pending != null) {
                        // The held state is recorded first with a null event, so the records keep
                        // the order in which the updates arrived.
                        delegate.record(pending, null, delegate.pendingSummary);
                    }
                    delegate.record(gameState, event, summary);
                }
            }
        }

        // All screen work below runs only while a UI listener is attached.
        GameUiListener uiListener = this.viewModel.uiListener;
        if (uiListener != null) {
            GameActivity activity = uiListener.activity;
            TableView tableView = activity.table;
            if (tableView == null) {
                // The helper is expected to throw; if it returned, throw null would raise a
                // NullPointerException, so the code never goes on with a null table.
                AppHelpers.throwUninitializedProperty("table");
                throw null;
            }
            tableView.update(state, event);

            if (event instanceof TurnEvent) {
                ServerMessage msg = ((TurnEvent) event).message;
                // The message text for the server message respects the family-friendly setting and
                // gets seat names through the activity's nameOf method.
                activity.showMessage(AppHelpers.describeEvent(activity, msg,
                        activity.isFamilyFriendly(),
                        new FunctionReference(1, activity, GameActivity.class, "nameOf",
                                "nameOf(Lcom/pritenor/hotdeath/engine/Seat;)Ljava/lang/String;", 0, 0, 7)));

                // A swap and a ping each get their own pulse, with a predefined VibrationEffect on
                // API 29 and later. Penalties, timeouts and draws give a click only when they
                // concern the local seat.
                if (msg instanceof SwapMessage) {
                    HapticsHelper haptics = activity.haptics;
                    if (haptics == null) {
                        AppHelpers.throwUninitializedProperty("haptics");
                        throw null;
                    }
                    // The effect is passed only from Q on; older devices get null.
                    Integer effect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? Integer.valueOf(VibrationEffect.EFFECT_CLICK) : null;
                    haptics.pulse(effect, 30L, 160);
                } else if (msg instanceof PingMessage) {
                    HapticsHelper haptics = activity.haptics;
                    if (haptics == null) {
                        AppHelpers.throwUninitializedProperty("haptics");
                        throw null;
                    }
                    Integer effect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? Integer.valueOf(VibrationEffect.EFFECT_DOUBLE_CLICK) : null;
                    haptics.pulse(effect, 60L, 200);
                } else if (msg instanceof TakesPenaltyMessage) {
                    if (((TakesPenaltyMessage) msg).seat == self) {
                        HapticsHelper haptics = activity.haptics;
                        if (haptics == null) {
                            AppHelpers.throwUninitializedProperty("haptics");
                            throw null;
                        }
                        haptics.playClick();
                    }
                } else if (msg instanceof TimedOutMessage) {
                    if (((TimedOutMessage) msg).seat == self) {
                        HapticsHelper haptics = activity.haptics;
                        if (haptics == null) {
                            AppHelpers.throwUninitializedProperty("haptics");
                            throw null;
                        }
                        haptics.playClick();
                    }
                } else if (msg instanceof PlayerDrawsCardMessage) {
                    if (((PlayerDrawsCardMessage) msg).seat == self) {
                        HapticsHelper haptics = activity.haptics;
                        if (haptics == null) {
                            AppHelpers.throwUninitializedProperty("haptics");
                            throw null;
                        }
                        haptics.playClick();
                    }
                }
            }
            // Controls and the deadline are refreshed after every update, with or without an
            // event.
            activity.updateControls();
            activity.updateDeadline();
            // This runs on every update while the state is over, so the replay dialog is requested
            // again each time.
            if (state.over) {
                // The game is over, so any saved rejoin data is dropped.
                SharedPreferences pr = PreferencesUtil.getDefaultPreferences(activity.getApplicationContext());
                // The other rejoin keys are removed only when rejoin_token is present.
                if (pr.contains("rejoin_token")) {
                    pr.edit()
                            .remove("rejoin_token")
                            .remove("rejoin_via")
                            .remove("rejoin_host")
                            .remove("rejoin_url")
                            .remove("rejoin_code")
                            .apply();
                }
                activity.showReplayDialog();
            }
        }
    }
}
