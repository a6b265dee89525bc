package unnamed;

// Stand-in for androidx.core.view.KeyEventDispatcher.Component under the name.
public interface KeyEventComponent extends androidx.core.view.KeyEventDispatcher.Component {
}
