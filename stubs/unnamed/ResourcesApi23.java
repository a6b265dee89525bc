package unnamed;

// Stand-in for androidx.core.content.res.ResourcesCompat.Api23Impl.getColorStateList.

import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class ResourcesApi23 {
    public static ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
        return res.getColorStateList(id, theme);
    }
}
