package unnamed;

// Stand-in for two library statics the app's code calls under one name: androidx.collection's
// ContainerHelpers.binarySearch and kotlinx.coroutines' handleUncaughtCoroutineException.

import kotlin.coroutines.CoroutineContext;

public final class SortedArrays {
    /** Index of value in the first size keys, or ~(insertion point) when absent. */
    public static int binarySearch(long[] keys, int size, long value) {
        return java.util.Arrays.binarySearch(keys, 0, size, value);
    }

    /** A coroutine failure nobody handled goes to the thread's uncaught-exception handler. */
    public static void handleUncaughtException(CoroutineContext context, Throwable exception) {
        // The context's CoroutineExceptionHandler, which kotlinx.coroutines tries first, is
        // ignored here.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
