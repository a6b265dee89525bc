/*
 * Holds one static field, placeholder, which is always null.
 */
package unnamed;

import java.util.HashSet;

public abstract class CollectionsHolder {
    public static final Object placeholder;

    static {
        placeholder = null;
        new HashSet<>();
    }
}
