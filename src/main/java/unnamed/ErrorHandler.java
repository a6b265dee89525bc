/*
 * A Converter whose only effect is a warning under the NearbyConnections tag; the message is
 * concatenated as a string, so null prints as "null".
 */
package unnamed;

import android.util.Log;

/** Logs a connection the host could not accept; the lobby goes on with the others. */
public final class ErrorHandler implements Converter {
    /** Nothing here depends on the int argument. */
    public ErrorHandler(int unused) {
    }

    @Override
    public Object convert(Object message) {
        Log.w("NearbyConnections", "Could not accept a connection: " + message);
        return UnitValue.INSTANCE;
    }
}
