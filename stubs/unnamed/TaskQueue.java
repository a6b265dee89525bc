package unnamed;

// Stand-in for the kotlin.collections.ArrayDeque of tasks an unconfined event loop keeps.

import java.util.ArrayDeque;

public final class TaskQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void addLast(Runnable task) {
        tasks.addLast(task);
    }

    public Runnable removeFirstOrNull() {
        return tasks.pollFirst();
    }
}
