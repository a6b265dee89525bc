package unnamed;

// Stand-in for androidx.window.layout.WindowLayoutInfo: the display features (folds, hinges) of a
// window.

import java.util.List;

public final class LayoutInfo {
    public final List displayFeatures;

    public LayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
