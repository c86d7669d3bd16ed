package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds back ad work while a reward video is showing: work given while not ready waits (the last
 * one per placement) and runs when it becomes ready again.
 */
public final class DeferredTaskManager {

    private static volatile DeferredTaskManager instance;

    private final Map<String, Runnable> pending = new LinkedHashMap<>();

    private boolean ready = true;

    private DeferredTaskManager() {
    }

    public static DeferredTaskManager getInstance() {
        if (instance == null) {
            synchronized (DeferredTaskManager.class) {
                if (instance == null) {
                    instance = new DeferredTaskManager();
                }
            }
        }
        return instance;
    }

    public void executeWhenReady(String key, Runnable task) {
        synchronized (this) {
            if (!ready) {
                pending.put(key, task);
                return;
            }
        }
        task.run();
    }

    public void setReady(boolean ready) {
        List<Runnable> toRun = new ArrayList<>();
        synchronized (this) {
            this.ready = ready;
            if (ready) {
                toRun.addAll(pending.values());
                pending.clear();
            }
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }

    public synchronized void removeKey(String key) {
        pending.remove(key);
    }
}
