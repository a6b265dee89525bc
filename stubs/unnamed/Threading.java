package unnamed;

// Stand-in for com.google.android.gms.tasks.TaskExecutors.
public final class Threading {
    public static final MainExecutor MAIN = new MainExecutor();
}
