package unnamed;

// Stand-in for ListPopupWindow.ResizePopupRunnable: the task that enlarges the popup after a touch
// is held.
public interface PopupRunnable extends Runnable {
}
