/*
 * Opens the settings screen once and checks that the first open writes the defaults to shared
 * preferences. Tapping the opponents entry then replaces the fragment in the settings container
 * with the players screen, whose West difficulty defaults to "2".
 */
package com.pritenor.hotdeath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void firstOpenWritesDefaultsAndOpponentsOpenTheirScreen() {
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(prefs);
        assertEquals("hotdeath", p.getString("game_mode", null));
        assertEquals("1", p.getString("speed", null));
        assertTrue(p.getBoolean("family_friendly", false));

        PreferenceFragmentCompat main =
                (PreferenceFragmentCompat) prefs.getSupportFragmentManager().findFragmentById(R.id.settings);
        main.findPreference("opponents").performClick();
        // The fragment swap is committed on the looper, so it has to run before the container is
        // looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat opponents =
                (PreferenceFragmentCompat) prefs.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertTrue(opponents instanceof Prefs.PlayersPrefsFragment);
        assertEquals("2", ((ListPreference) opponents.findPreference("difficulty_west")).getValue());
    }
}
