package unnamed;

// Stand-in for the main-thread executor of Play services tasks (TaskExecutors.MAIN_THREAD's type):
// runs each command on the main thread, in order.

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
