package unnamed;

// Stand-in for androidx.window.layout.WindowLayoutInfo, the display features (folds, hinges) of a
// window: nothing here reads them, so it carries none.
public final class LayoutInfo {
}
