package unnamed;

// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey: resources and
// theme a cached colour list belongs to.

import android.content.res.Resources;

import java.util.Objects;

public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ColorCacheKey that = (ColorCacheKey) o;
        return resources.equals(that.resources) && Objects.equals(theme, that.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
