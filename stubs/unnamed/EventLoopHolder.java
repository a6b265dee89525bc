package unnamed;

// Stand-in for kotlinx.coroutines.ThreadLocalEventLoop: one event loop per thread.
public final class EventLoopHolder {
    private static final ThreadLocal<EventLoopState> loops = ThreadLocal.withInitial(EventLoopState::new);

    public static EventLoopState get() {
        return loops.get();
    }
}
