package unnamed;

// Stand-in for androidx.window's ExtensionsWindowLayoutInfoAdapter.translate: the device's layout
// info as the app's LayoutInfo (which carries no display features here).

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutInfo;

public final class WindowLayoutAdapter {
    public static LayoutInfo toLayoutInfo(Activity activity, WindowLayoutInfo info) {
        // Ignores both arguments, while the library maps folding features.
        return new LayoutInfo();
    }
}
