package unnamed;

// Stand-in for androidx.core.graphics.Insets.of(...).toPlatformInsets(): the app's code calls
// it under this name.
public final class InsetsConverter {
    public static android.graphics.Insets create(int left, int top, int right, int bottom) {
        return androidx.core.graphics.Insets.of(left, top, right, bottom).toPlatformInsets();
    }
}
