/*
 * Two static helpers for the default preferences: the shared instance from the androidx
 * PreferenceManager, and the file name it uses, built from the package name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's default settings file. */
public class PreferencesUtil {
    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The name of the default settings file, as PreferenceManager names it. */
    public static String getDefaultName(Context context) {
        // For example, package a.b gives "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }
}
