/*
 * Shows the front menu and wires each of its nine buttons to a MenuClickListener carrying a
 * distinct number, so one listener class serves every entry. onResume hides Continue unless a
 * non-empty saved game string is stored, and rechecks it each time the screen returns.
 * loadFromStorage builds a store over the files directory and hands a load task and a result
 * dispatcher to the store's background runner.
 */
package com.pritenor.hotdeath;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import unnamed.CallbackDispatcher;
import unnamed.MenuClickListener;
import unnamed.PreferencesUtil;
import unnamed.ReplayLoadTask;
import unnamed.ReplayStore;

/** The front screen: continue, new game, multiplayer and the other menu entries. */
public final class Main extends AppCompatActivity {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.btn_continue).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.btn_new_game).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.btn_multiplayer).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.btn_settings).setOnClickListener(new MenuClickListener(this, 4));
        findViewById(R.id.btn_stats).setOnClickListener(new MenuClickListener(this, 5));
        findViewById(R.id.btn_replays).setOnClickListener(new MenuClickListener(this, 6));
        findViewById(R.id.btn_help).setOnClickListener(new MenuClickListener(this, 7));
        findViewById(R.id.btn_about).setOnClickListener(new MenuClickListener(this, 8));
        findViewById(R.id.btn_exit).setOnClickListener(new MenuClickListener(this, 0));
    }

    /**
     * The check runs on every resume rather than only in onCreate, so a game saved or cleared on
     * another screen shows up when the user comes back here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferencesUtil.getDefaultPreferences(getApplicationContext());
        boolean hasGame;
        {
            String v = prefs.getString("gamestate", null);
            // A null value and an empty string both count as no saved game, so clearing the value
            // to "" hides Continue just as removing it does.
            hasGame = (v != null) && 0 < v.length();
        }
        findViewById(R.id.btn_continue).setVisibility(hasGame ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Starts a background load over the store kept in the app's files directory. */
    public final void loadFromStorage() {
        // requireNonNull makes a null files directory fail at this line rather than later inside
        // the store.
        ReplayStore store = new ReplayStore(Objects.requireNonNull(getFilesDir()));
        // The same store instance goes to both the load task and the dispatcher, so the callback
        // sees the store the task worked on.
        ReplayStore.runInBackground(new ReplayLoadTask(3, store),
                new CallbackDispatcher(this, 2, store));
    }
}
