/*
 * The constructor builds the preferences holder, stats, replay store and round recorder, then
 * takes or creates a GamePhase, attaches a GameStatsTracker and starts it. Mode 3 takes the
 * hand-off parked in ResourcesCompatCache.current and clears that field, so a later view model
 * finds nothing to take. onCleared closes the session, cancels the scope and runs the hand-off's
 * onClose, in that order.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The running game behind the game screen, kept across its recreation. Startup mode 1 starts a
 * new local game, 2 continues the saved one (or starts a new one when there is none), 3 takes the
 * multiplayer game the lobby handed over; without one, session stays null.
 */
public final class GameViewModel extends ViewModel {
    public final GamePhase session;
    public final PrefsHolder prefs;
    public final StatsSession sessionState;
    public final HDRoundDelegate roundDelegate;
    public final ReplayStore replayStore;
    public GameUiListener uiListener;
    /** Set once a finished game's replay waits for save or discard. */
    public Cancellable pendingReplay;
    public boolean replayHandled;
    /** The multiplayer hand-off this game came from, or null for a local game. */
    public final ConnectionStarter handOff;
    public final CoroutineScope scope;

    public GameViewModel(Application application, int startupMode) {
        SharedPreferences preferences = PreferencesUtil.getDefaultPreferences(application);
        prefs = new PrefsHolder(preferences);
        sessionState = new StatsSession(prefs);
        replayStore = new ReplayStore(application.getFilesDir());
        // HDRoundDelegate gets this view model before session is set; its constructor only stores
        // the reference.
        roundDelegate = new HDRoundDelegate(this);
        if (startupMode == 3) {
            handOff = ResourcesCompatCache.current;
            ResourcesCompatCache.current = null;
            // The hand-off's channel is cast to GamePhase, and the scope also comes from the
            // hand-off, so onCleared cancels a scope this view model did not create.
            session = handOff != null ? (GamePhase) handOff.channel : null;
            scope = handOff != null ? handOff.scope : null;
        } else {
            handOff = null;
            scope = CoroutineScopeKt.MainScope();
            // Only mode 2 reads the save; every mode other than 2 and 3 starts a fresh game.
            String saved = startupMode == 2 ? preferences.getString("gamestate", null) : null;
            SolitaireGame game;
            // An empty saved string counts as no save, and a restored game uses the snapshot's
            // deck type rather than the current mode setting.
            if (saved != null && !saved.isEmpty()) {
                GameSnapshot snapshot = CardListJson.readSnapshot(saved);
                game = newGame(snapshot.deckType);
                Snapshots.restore(game, snapshot);
            } else {
                game = newGame(prefs.getMode());
            }
            // Four slots: the first holds the stored player name and the other three stay null for
            // computer seats.
            ArrayList<String> names = new ArrayList<>(Collections.nCopies(4, (String) null));
            names.set(0, preferences.getString("player_name", null));
            session = new LinkSession(game, scope, Seat.SOUTH, names,
                    Collections.emptyMap(), Collections.emptyMap());
        }
        // Mode 3 without a hand-off leaves session null, so nothing is started.
        if (session != null) {
            session.setListener(new GameStatsTracker(this));
            session.start();
        }
    }

    /** A local game: the player at SOUTH, computers at the other seats. */
    SolitaireGame newGame(PlayerRef mode) {
        // No turn timer; the speed comes from the settings.
        return new SolitaireGame(new Chooser(prefs, Collections.singleton(Seat.SOUTH), 0, -1),
                new CandidateStore(mode), Rules.DEFAULT, true, null);
    }

    public boolean isMultiplayer() {
        return handOff != null;
    }

    @Override
    protected void onCleared() {
        // Each step checks for null because mode 3 without a hand-off leaves session and scope
        // null.
        if (session != null) session.close();
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        if (handOff != null) handOff.onClose.run();
    }

    /** Builds the view model for the game screen's startup mode. */
    public static final class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final int startupMode;

        public Factory(Application application, int startupMode) {
            this.application = application;
            this.startupMode = startupMode;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new GameViewModel(application, startupMode));
        }
    }
}
