/*
 * Lets Java code start coroutines, and keeps the static slot that carries a multiplayer game from
 * the lobby to the game screen.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launching for the Java side, and the hand-off from the lobby to the game screen.
 */
public final class ResourcesCompatCache {
    /** The multiplayer game the lobby hands to the game screen (startup mode 3). */
    public static ConnectionStarter current;

    /**
     * No instances; every member is static.
     */
    private ResourcesCompatCache() {
    }

    /**
     * kotlinx launch(scope, block) with the default context and start; defaults carries Kotlin's
     * default-argument bits.
     */
    public static Job launch(CoroutineScope scope,
                             Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block,
                             int defaults) {
        // The context is always empty and the start always DEFAULT, whatever bits defaults holds.
        // The returned Job can cancel block.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
