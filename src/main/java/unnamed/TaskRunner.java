package unnamed;

/**
 * Runs work off the main thread on the app's shared pool ({@link TaskExecutor}), and hands work back to
 * the main thread.
 */
public final class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        MainThreadPoster.runOnMainThread(task);
    }
}
