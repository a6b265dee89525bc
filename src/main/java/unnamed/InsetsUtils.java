/*
 * Has a view compute system window insets from a rectangle. The rectangle is wrapped as
 * WindowInsets and passed to computeSystemWindowInsets, and the resulting insets overwrite the
 * same rectangle; outInsetsRect is filled by that platform call.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtils {
   public static void applyComputedInsets(View view, Rect inInsetsRect, Rect outInsetsRect) {
      WindowInsets windowInsets = (new WindowInsets.Builder()).setSystemWindowInsets(Insets.of(inInsetsRect)).build();
      Insets insets = view.computeSystemWindowInsets(windowInsets, outInsetsRect).getSystemWindowInsets();
      inInsetsRect.set(insets.left, insets.top, insets.right, insets.bottom);
   }
}
