/*
 * Runs submitted tasks one at a time, in submission order, on one background thread owned by a
 * singleton. The holder class's static initializer builds the instance on the first call to
 * getInstance, and JVM class initialization ensures this happens exactly once. runAsync and
 * execute both hand the runnable to that single-thread executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    /**
     * Tasks queue behind each other, so a long task delays every later one. No method here shuts
     * this executor down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Deferring creation to this nested class means the executor thread is not made until an
     * instance is first asked for.
     */
    public static class InstanceHolder {
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private InstanceHolder() {}

        public static TaskExecutor2 getInstance() {
            long StartTime = System.currentTimeMillis();
            TaskExecutor2 result = instance;
            long useTime = System.currentTimeMillis() - StartTime;
            if (useTime > 1716171617441L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    public static TaskExecutor2 getInstance() {
        long StartTime = System.currentTimeMillis();
        TaskExecutor2 result = InstanceHolder.getInstance();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617441L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A static shortcut that resolves the singleton and queues the task. The call returns without
     * waiting for the task.
     */
    public static void runAsync(Runnable runnable) {
        long StartTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617441L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues on this instance's executor. The task then runs on that thread, not on the caller's.
     */
    public void execute(Runnable runnable) {
        long StartTime = System.currentTimeMillis();
        executor.execute(runnable);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617441L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
