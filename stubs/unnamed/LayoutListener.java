package unnamed;

// Stand-in for androidx.core.util.Consumer under the name.
public interface LayoutListener extends androidx.core.util.Consumer {
}
