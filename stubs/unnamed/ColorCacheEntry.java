package unnamed;

// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry: a cached colour
// list with the configuration and theme hash it was made for.

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorCacheEntry {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ColorCacheEntry(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
