package unnamed;

// Stand-in for androidx.core.util.Consumer<WindowLayoutInfo>, the listener type
// WindowLayoutConsumer registers (the same consumer it later calls as a LayoutListener).
public interface LayoutCallback extends LayoutListener {
}
