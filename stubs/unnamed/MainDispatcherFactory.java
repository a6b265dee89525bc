package unnamed;

// Stand-in for kotlinx.coroutines.android.AndroidDispatcherFactory: MainDispatcherLoader only needs
// one to exist before it builds the main-looper dispatcher.
public final class MainDispatcherFactory {
}
