package unnamed;

// Stand-in for kotlin.jvm.functions.Function0; callers run it, implementations write invoke: the
// code calls it under this name.
public interface ActionHandler extends kotlin.jvm.functions.Function0<Object>, Runnable {
    /**
     * Function0 is not Runnable; here run calls invoke and drops its result.
     */
    @Override
    default void run() {
        invoke();
    }
}
