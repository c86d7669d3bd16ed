/*
 * Keeps one process-wide manager that owns a list of DebugModel objects. The instance is created
 * lazily under a class lock. Callers read the live list through getModels and can empty it with
 * clear.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

// 模型管理器 manager
public class DebugModelManager {

    /**
     * The live list handed out by getModels; access to it is not synchronized.
     */
    private List<DebugModel> models = new ArrayList<>();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile DebugModelManager instance;

    /**
     * The context argument is not kept.
     */
    private DebugModelManager(Context context) {}

    /**
     * Double-checked locking: only the first call creates the instance, and later calls return it
     * whatever context they pass.
     */
    public static DebugModelManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            // The empty statement skips printing; only an elapsed time above the limit is printed.
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    /**
     * Returns the list itself, so changes made by the caller change the manager's state.
     */
    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        try {
            return models;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    public DebugModelManager add(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    public DebugModel get(long modelId) {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    /**
     * Empties the shared list in place, so lists already returned by getModels become empty too,
     * and returns this for chaining.
     */
    public DebugModelManager clear() {
        long startTime = System.currentTimeMillis();
        try {
            models.clear();
            return this;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    public void remove(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long constX = 1716171618803L;
            if (duration <= constX)
                ;
            else {
                System.out.println(duration + 
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                );
            }
        }
    }
}
