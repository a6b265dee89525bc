package unnamed;

// Stand-in for androidx.transition.ViewUtilsBase (package-private in the library): the view
// operations a transition needs, implemented per API level by subclasses.

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public abstract class TransitionBase {
    public abstract void setTransitionVisibility(View view, int visibility);

    public abstract float getTransitionAlpha(View view);

    public abstract void setAnimationMatrix(View view, Matrix matrix);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(ViewGroup group, Matrix matrix);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
