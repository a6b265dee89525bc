package unnamed;

// Stand-in for androidx.appcompat.view.menu.BaseMenuWrapper (package-private): wrap() is
// getMenuItemWrapper, one real MenuItemWrapperICS per support item. Nothing here builds one; the
// code only receives it.

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

public class MenuItemWrapper {
    public Context context;
    private final SimpleArrayMap<SupportMenuItem, MenuItem> items = new SimpleArrayMap<>();

    public MenuItem wrap(MenuItem item) {
        if (!(item instanceof SupportMenuItem)) {
            return item;
        }
        MenuItem wrapped = items.get(item);
        if (wrapped == null) {
            wrapped = new MenuItemWrapperICS(context, (SupportMenuItem) item);
            items.put((SupportMenuItem) item, wrapped);
        }
        return wrapped;
    }
}
