package unnamed;

// Stand-in for androidx.core.app.MultiWindowModeChangedInfo: multiWindow is isInMultiWindowMode().
public final class MultiWindowInfo {
    public final boolean multiWindow;

    public MultiWindowInfo(androidx.core.app.MultiWindowModeChangedInfo info) {
        this.multiWindow = info.isInMultiWindowMode();
    }
}
