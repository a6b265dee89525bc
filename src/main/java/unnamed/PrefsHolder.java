/*
 * Wraps the default SharedPreferences with the game's setting keys. It reads numbers stored as
 * text and the chosen deck type, falling back to defaults when a value is missing or bad.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The game settings in the default preferences. Numbers are stored as strings, as list
 * preferences write them.
 */
public final class PrefsHolder {
    public static final String GAME_MODE = "game_mode";
    public static final String SPEED = "speed";
    public static final String SWAP_COUNT = "swap_count";
    public static final String SORTED_HANDS = "sorted_hands";
    public static final String BOTS_SEE_ALL = "bots_see_all";
    public static final String TURN_TIMER = "mp_turn_timer";
    /** Per opponent: the key followed by the seat name in lower case, e.g. "difficulty_west". */
    public static final String DIFFICULTY_PREFIX = "difficulty_";
    public static final String SKILL_PREFIX = "skill_";

    public final SharedPreferences preferences;

    public PrefsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The number stored as a string under key; defaultValue when unset or not a number. */
    public int getInt(String key, String defaultValue) {
        // defaultValue must itself parse as an int, because it is also the fallback when the
        // stored text doesn't parse; for example, stored "x" with default "2" gives 2.
        String value = preferences.getString(key, defaultValue);
        try {
            return Integer.parseInt(value != null ? value : defaultValue);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    /** The deck type chosen in the settings. */
    public PlayerRef getMode() {
        // An unknown stored key and a missing one both give HOT_DEATH.
        PlayerRef mode = PlayerRef.fromKey(preferences.getString(GAME_MODE, PlayerRef.HOT_DEATH.key));
        return mode != null ? mode : PlayerRef.HOT_DEATH;
    }
}
