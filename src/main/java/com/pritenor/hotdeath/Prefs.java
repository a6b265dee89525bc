/*
 * Shows the settings screen, and on the first open writes the main preference XML's default values
 * into the app's named preference file. The activity hosts one PrefsFragment. Each fragment here
 * passes an XML resource to the shared base class, which inflates it and then walks the whole
 * preference tree, tinting every icon white.
 */
package com.pritenor.hotdeath;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import androidx.core.content.ContextCompat;
import unnamed.PreferencesUtil;

public final class Prefs extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefs);
        var defaultName = PreferencesUtil.getDefaultName(this);
        // The done-flag is kept in a file of its own, so the defaults are written only on the
        // first run even though setDefaultValues is told to read them again.
        var defaultValues =
                getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        if (!defaultValues.getBoolean("_has_set_default_values", false)) {
            PreferenceManager.setDefaultValues(this, defaultName, Context.MODE_PRIVATE, R.xml.main_preferences, true);
            defaultValues.edit().putBoolean("_has_set_default_values", true).apply();
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new PrefsFragment()).commit();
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

    public abstract static class TintedPrefsFragment extends PreferenceFragmentCompat {

        public final int xmlResId;

        public TintedPrefsFragment(int xmlResId) {
            super();
            this.xmlResId = xmlResId;
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String key) {
            // A key picks a nested screen of the file.
            setPreferencesFromResource(xmlResId, key);
            // Tinting has to come after inflation, because the preference screen exists only once
            // setPreferencesFromResource returns.
            this.tintIcons(getPreferenceScreen());
        }

        public final void tintIcons(PreferenceGroup prefs) {
            var color = ContextCompat.getColor(requireContext(), android.R.color.white);
            int i = 0;
            int n = prefs.getPreferenceCount();
            while (i < n) {
                var pref = prefs.getPreference(i);
                // getIcon() loads the icon from its resource id; without one it is null.
                var icon = pref.getIcon();
                if (icon != null) DrawableCompat.setTint(icon, color);
                // Groups are walked recursively, so icons inside nested categories and sub-screens
                // are tinted as well.
                if (pref instanceof PreferenceGroup) tintIcons((PreferenceGroup) pref);
                ++i;
            }
        }
    }
}
