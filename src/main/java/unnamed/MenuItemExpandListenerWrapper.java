/*
 * Adapts a MenuItem.OnActionExpandListener. Each expand or collapse callback passes the incoming
 * item through wrapper.wrap, then calls the delegate with the wrapped item and returns the
 * delegate's answer unchanged, so the delegate never sees the raw item.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemWrapper wrapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandListenerWrapper(MenuItemWrapper wrapper,
                                         MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.delegate = listener;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem mapped = this.wrapper.wrap(item);
        return this.delegate.onMenuItemActionExpand(mapped);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem mapped = this.wrapper.wrap(item);
        return this.delegate.onMenuItemActionCollapse(mapped);
    }
}
