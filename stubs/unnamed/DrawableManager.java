package unnamed;

// Stand-in for androidx.appcompat.widget.ResourceManagerInternal: get() is the shared manager,
// getDrawable loads through appcompat (vector and tinted drawables included).

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    private DrawableManager() {
    }

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
