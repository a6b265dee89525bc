package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as the app's code calls it:
// handleException without the context.

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandlerElement extends kotlinx.coroutines.CoroutineExceptionHandler {
    void handleException(Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(exception);
    }
}
