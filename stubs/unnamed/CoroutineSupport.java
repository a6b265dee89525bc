package unnamed;

// Stand-in for androidx.core ContextCompat and MathUtils: the app's code calls it under this
// name.
public final class CoroutineSupport {
    public static int checkSelfPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static int clamp(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }

    public static int getColorInt(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
