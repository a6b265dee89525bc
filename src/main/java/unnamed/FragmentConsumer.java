/*
 * Forwards a callback value to an androidx fragment object, with the branch chosen by the kind
 * fixed at construction. Kind 0 takes a Configuration, 1 a trim-memory level, 2 multi-window info,
 * and any other kind picture-in-picture info. Each branch acts only when fragment.H() returns
 * true, and then calls h, l, m or r on the fragment with false.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class FragmentConsumer implements LayoutListener {
   public final int kind;
   public final androidx.fragment.app.d fragment;

   public FragmentConsumer(androidx.fragment.app.d fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      androidx.fragment.app.d fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            // The cast still runs, so a value of the wrong type throws ClassCastException even
            // though only H() decides the outcome.
            Configuration newConfig = (Configuration)value;
            if (fragment.H()) {
               fragment.h(false);
            }
            return;
         }
         case 1: {
            Integer level = (Integer)value;
            // For kind 1, only TRIM_MEMORY_COMPLETE has an effect.
            if (fragment.H() && level.intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
               fragment.l(false);
            }
            return;
         }
         case 2: {
            androidx.core.app.MultiWindowModeChangedInfo multiWindowInfo = (androidx.core.app.MultiWindowModeChangedInfo)value;
            if (fragment.H()) {
               boolean multiWindow = multiWindowInfo.isInMultiWindowMode();
               fragment.m(false);
            }
            return;
         }
         // Every kind other than 0, 1 or 2, negative values included, takes this branch.
         default: {
            androidx.core.app.PictureInPictureModeChangedInfo pictureInPictureInfo = (androidx.core.app.PictureInPictureModeChangedInfo)value;
            if (fragment.H()) {
               boolean pictureInPicture = pictureInPictureInfo.isInPictureInPictureMode();
               fragment.r(false);
            }
            return;
         }
      }
   }
}
