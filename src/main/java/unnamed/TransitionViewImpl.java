/*
 * Implements each TransitionBase operation by calling the same-named View method directly; these
 * methods are all public from Android API level 29.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewImpl extends TransitionBase {
    @Override
    public void setTransitionVisibility(View view, int vis) {
        view.setTransitionVisibility(vis);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        // These calls modify the passed matrix in place, here toward on-screen coordinates and
        // below toward the group's local ones.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(ViewGroup group, Matrix matrix) {
        group.transformMatrixToLocal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
