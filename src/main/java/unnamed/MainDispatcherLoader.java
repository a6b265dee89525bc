/*
 * Builds the main-thread dispatcher once, when the class loads. It takes the first factory from a
 * factory list, and when one exists and the main Looper is available, it wraps a handler on that
 * looper in a HandlerDispatcher. Otherwise mainDispatcher stays null and the problem goes to
 * ErrorReporter.report.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.sequences.SequencesKt;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher mainDispatcher;

    static {
        final int processors = SystemProps.availableProcessors;
        String fastServiceLoader = null;
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ex) {
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }
        MainDispatcherFactory mainDispatcherFactory = null;

        final Iterator<MainDispatcherFactory> iterator;
        try {
            // The source list holds exactly one newly created factory, and any failure while
            // making it becomes a ServiceConfigurationError.
            iterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        }
        catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
        // The first factory found is used; the rest are only walked through.
        final Iterator factories = SequencesKt.toList(new OnceSequence(new IteratorSequence(2, iterator))).iterator();
        // With no factories, mainDispatcherFactory stays null and the missing-module message is
        // reported below.
        if (factories.hasNext()) {
            mainDispatcherFactory = (MainDispatcherFactory) factories.next();
            if (factories.hasNext()) {
                mainDispatcherFactory.getClass();
                do {
                    ((MainDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (mainDispatcherFactory != null) {
            final Looper mainLooper = Looper.getMainLooper();
            // getMainLooper returns null when no main looper has been prepared.
            if (mainLooper != null) {
                mainDispatcher = new HandlerDispatcher(HandlerFactory.fromLooper(mainLooper), false);
            } else {
                mainDispatcher = null;
                ErrorReporter.report("The main looper is not available");
            }
        } else {
            mainDispatcher = null;
            ErrorReporter.report("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
    }
}
