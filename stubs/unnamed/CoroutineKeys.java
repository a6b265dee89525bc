package unnamed;

// Stand-in for the context keys kotlinx.coroutines declares as companion objects:
// CoroutineExceptionHandler.Key and Job.Key.

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeys {
    public static final CoroutineContext.Key exceptionHandlerKey = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    public static final CoroutineContext.Key jobKey = kotlinx.coroutines.Job.Key;
}
