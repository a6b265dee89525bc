package unnamed;

// Stand-in for the Runnable kotlinx's HandlerContext posts for a delayed resume, which
// CancelCallbackHandler removes again.
public interface CancelTask extends Runnable {
}
