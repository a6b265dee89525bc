package unnamed;

// Stand-in for the library view-behaviour interface AppHelpers implements: the vertical translation
// a child view is drawn at.

import android.view.View;
import android.view.ViewGroup;

public interface TranslationHandler {
    float getChildTranslationY(ViewGroup parent, View view);
}
