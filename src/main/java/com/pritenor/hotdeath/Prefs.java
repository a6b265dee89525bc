package com.pritenor.hotdeath;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import unnamed.AppComponent;
import unnamed.AppHelpers;
import unnamed.CoroutineSupport;
import unnamed.DrawableTinter;
import unnamed.ErrorReporter;
import unnamed.PreferencesUtil;
import unnamed.StringUtils;
import unnamed.wl;
import unnamed.x6;

/**
 * Settings screen that shows the main preference fragment and writes the preference defaults the
 * first time it is opened.
 */
public final class Prefs extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefs);
        var defaultName = PreferencesUtil.getDefaultName(this);
        // The "applied once" flag lives in its own private file, not in the settings file, so it
        // cannot be mixed up with a real setting.
        var defaultValues =
                getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        // Inflating main_preferences against the default file writes its default values. This
        // happens only until the flag is set, so later launches keep what the user chose.
        if (!defaultValues.getBoolean("_has_set_default_values", false)) {
            var prefsUtil = new PreferencesUtil(this);
            prefsUtil.sharedPreferencesName = defaultName;
            prefsUtil.sharedPreferences = null;
            prefsUtil.inflate(this, R.xml.main_preferences);
            defaultValues.edit().putBoolean("_has_set_default_values", true).apply();
        }
        // On recreation the fragment is restored from saved state, so adding a new one here would
        // show the screen twice.
        if (savedInstanceState == null) {
            wl fragmentManager = ((AppComponent) u.c).fragmentManager;
            x6 transaction = new x6(fragmentManager);
            transaction.g(R.id.settings, new PrefsFragment());
            transaction.d(false);
        }
    }

    public static final class PrefsFragment extends TintedPrefsFragment {
        public PrefsFragment() {
            super(R.xml.main_preferences);
        }
    }

    public static final class PlayersPrefsFragment extends TintedPrefsFragment {
        public PlayersPrefsFragment() {
            super(R.xml.opponent_preferences);
        }
    }

    /**
     * Base fragment that inflates xmlResId and tints every preference icon white, including icons
     * inside nested groups.
     */
    public abstract static class TintedPrefsFragment extends PreferenceFragmentCompat {

        public final int xmlResId;

        public TintedPrefsFragment(int xmlResId) {
            super();
            this.xmlResId = xmlResId;
        }

        @Override
        public final void S(String key) {
            PreferencesUtil preferencesUtil = W;
            // W is only set once super.onCreate has run, so an earlier call fails here.
            if (preferencesUtil == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            var rootPref = preferencesUtil.inflate(M(), xmlResId);
            Preference prefsScreen;
            // A key picks a nested screen. If that key is not a PreferenceScreen, the error is
            // logged and nothing is shown or tinted.
            if (key != null) {
                prefsScreen = rootPref.x(key);
                if (!(prefsScreen instanceof PreferenceScreen)) {
                    ErrorReporter.logError(StringUtils.concat(
                            "Preference object with key ", key, " is not a PreferenceScreen"
                    ));
                    return;
                }
            } else {
                prefsScreen = rootPref;
            }
            PreferenceScreen prefsScreen2 = (PreferenceScreen) prefsScreen;
            PreferencesUtil manager = W;
            PreferenceGroup current = manager.screen;
            // The screen is swapped only when it differs from the current one, and the old screen
            // gets n() before it is replaced.
            if (prefsScreen2 != current) {
                if (current != null) {
                    current.n();
                }
                manager.screen = prefsScreen2;
                Y = true;
                if (Z) {
                    // Post the bind message once the fragment is set up
                    Handler handler = b0;
                    // Calling this repeatedly must not queue more than one bind message.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            PreferenceScreen screen = W.screen;
            this.tintIcons(screen);
        }

        public final void tintIcons(PreferenceGroup prefs) {
            var color = CoroutineSupport.getColorInt(M(), android.R.color.white);
            int i = 0;
            int n = prefs.O.size();
            while (i < n) {
                var pref = prefs.y(i);
                // Load the icon lazily from its resource id
                if (pref.k == null) {
                    int iconResId = pref.j;
                    // A resource id of 0 means the preference has no icon, so nothing is loaded.
                    if (iconResId != 0) {
                        pref.k = AppHelpers.loadDrawable(pref.b, iconResId);
                    }
                }
                var icon = pref.k;
                if (icon != null) DrawableTinter.setTint(icon, color);
                if (pref instanceof PreferenceGroup) tintIcons((PreferenceGroup) pref);
                ++i;
            }
        }
    }
}
