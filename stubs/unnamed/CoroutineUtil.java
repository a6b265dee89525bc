package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineScopeKt.cancel: the app's code calls it under this
// name.
public final class CoroutineUtil {
    public static void cancel(kotlinx.coroutines.CoroutineScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }
}
