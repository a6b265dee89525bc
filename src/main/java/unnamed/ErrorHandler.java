package unnamed;

import android.util.Log;

/** Logs a connection the host could not accept; the lobby goes on with the others. */
public final class ErrorHandler implements Converter {
    /** The argument is the shrinker's own; it changes nothing here. */
    public ErrorHandler(int unused) {
    }

    @Override
    public Object convert(Object message) {
        Log.w("NearbyConnections", "Could not accept a connection: " + message);
        return UnitValue.INSTANCE;
    }
}
