/*
 * Returns the script of a given Locale through Locale.getScript.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleUtil {
    public static String scriptOf(Locale locale) {
        return locale.getScript();
    }
}
