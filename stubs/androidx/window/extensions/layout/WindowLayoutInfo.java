package androidx.window.extensions.layout;

// Stand-in for the device-supplied androidx.window.extensions.layout.WindowLayoutInfo (the OEM
// library is provided at run time and no registry serves it): the display features of a window.

import java.util.List;

public class WindowLayoutInfo {
    private final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List getDisplayFeatures() {
        return displayFeatures;
    }
}
