package unnamed;

// Stand-in for the part of Play services' GoogleApi and GoogleApiManager that runs a client's calls
// and keeps its listener registrations by key.

import java.util.HashMap;

public final class ListenerRegistry {
    private final HashMap<String, Object> registered = new HashMap<>();

    public ListenerHandle createHolder(NearbyLink link, Object listener, String key) {
        return new ListenerHandle(listener, link.settings.looper, key);
    }

    /** Keeps the registration under its holder's key and runs its register call. */
    public PendingTask register(NearbyLink link, RegistrationBuilder registration) {
        registered.put(registration.holder.key, registration);
        return run(link, registration.registerCall);
    }

    /** Runs a call; its listener holder, if any, is kept under its key until unregistered. */
    public PendingTask execute(NearbyLink link, Builder call) {
        if (call.listenerHolder != null) registered.put(call.listenerHolder.key, call.listenerHolder);
        return run(link, call.call);
    }

    /**
     * Clears what is kept under key; a registration's unregister call gives the task's result, else
     * the result is whether anything was kept.
     */
    public PendingTask unregister(NearbyLink link, String key) {
        Object entry = registered.remove(key);
        if (entry instanceof RegistrationBuilder) {
            RegistrationBuilder registration = (RegistrationBuilder) entry;
            registration.holder.clear();
            return run(link, registration.unregisterCall);
        }
        if (entry != null) ((ListenerHandle) entry).clear();
        PendingTask task = new PendingTask();
        task.onResult(entry != null);
        return task;
    }

    private static PendingTask run(NearbyLink link, ResultConsumer call) {
        PendingTask task = new PendingTask();
        // The call runs at once on the caller's thread, where Play services runs it on its
        // GoogleApiManager thread.
        call.accept(link, task);
        return task;
    }
}
