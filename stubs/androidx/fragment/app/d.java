package androidx.fragment.app;

// Stand-in for androidx.fragment.app.FragmentManager under the name R8 gave it: H() tells whether
// the parent fragment is added; h, l, m and r dispatch a configuration change, low memory, and a
// multi-window and a picture-in-picture mode change to the fragments (their flag is the "recursive"
// argument of newer releases). Hands on to the real FragmentManager.

import android.app.Activity;

public class d {
    public final FragmentManager manager;

    public d(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean H() {
        Fragment parent = manager.getParent();
        return parent == null || parent.isAdded() && new d(parent.getParentFragmentManager()).H();
    }

    public void h(boolean recursive) {
        manager.dispatchConfigurationChanged(manager.getHost().getContext().getResources().getConfiguration());
    }

    public void l(boolean recursive) {
        manager.dispatchLowMemory();
    }

    public void m(boolean recursive) {
        Activity activity = manager.getHost().getActivity();
        manager.dispatchMultiWindowModeChanged(activity != null && activity.isInMultiWindowMode());
    }

    public void r(boolean recursive) {
        Activity activity = manager.getHost().getActivity();
        manager.dispatchPictureInPictureModeChanged(activity != null && activity.isInPictureInPictureMode());
    }
}
