/*
 * A null value throws NullPointerException.
 */
package unnamed;

// Stand-in for com.google.android.gms.common.internal.Preconditions.
public final class Guards {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
