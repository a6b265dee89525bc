package androidx.window.extensions.layout;

// Stand-in for the device-supplied androidx.window.extensions.layout.WindowLayoutInfo (the OEM
// library is provided at run time and no registry serves it): nothing here reads its display
// features, so it carries none.
public class WindowLayoutInfo {
}
