package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as the decompiled code calls it: handleException without the context.
public interface ExceptionHandlerElement extends kotlinx.coroutines.CoroutineExceptionHandler {
    void handleException(Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(exception);
    }
}
