/*
 * Keeps a static map from name to module class. On the first useful call to initModules, it
 * creates each registered class with its no-argument constructor, initializes the module with the
 * Application and stores the instance under the same name. register must run before initModules:
 * once any instance is stored, later calls return at once, and classes registered after that point
 * are never created. getModule finds an instance by the canonical name of the requested class. A
 * module is therefore found only if it was registered under exactly that name. Both maps are plain
 * HashMaps with no synchronization.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    private static final Map<String, AppModule> moduleInstances = new HashMap<>();

    public static void initModules(Application application) {
        long StartTime = System.currentTimeMillis();
        // If every creation failed, the instance map stays empty and the next call tries all
        // classes again.
        if (!moduleInstances.isEmpty()) {
            long useTime = System.currentTimeMillis() - StartTime;
            if (useTime > 1716171617421L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> classEntry : classRegistry.entrySet()) {
            String moduleName = classEntry.getKey();
            Class<?> moduleClass = classEntry.getValue();
            AppModule module = null;
            try {
                // The cast is inside the try. A class that is not an AppModule, or that has no
                // accessible no-argument constructor, is logged and skipped.
                module = (AppModule) moduleClass.newInstance();
            } catch (Exception e) {
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                // The module is stored only after its own initModules returns. If that call
                // throws, the exception propagates and the module is not stored.
                module.initModules(application);
                moduleInstances.put(moduleName, module);
            }
        }
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617421L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String moduleName, Class<?> moduleClass) {
        long StartTime = System.currentTimeMillis();
        // Registering the same name again replaces the earlier class.
        classRegistry.put(moduleName, moduleClass);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617421L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Same as {@link #getModule(Class)}. */
    @Nullable
    public static <T extends AppModule> T get(Class<T> moduleClass) {
        return getModule(moduleClass);
    }

    @Nullable
    public static <T extends AppModule> T getModule(Class<T> moduleClass) {
        long StartTime = System.currentTimeMillis();
        // The lookup key is the canonical name. A class registered as "a.B" is found by
        // getModule(a.B.class), and any miss returns null.
        AppModule appModule = moduleInstances.get(moduleClass.getCanonicalName());
        T result = null;
        if (appModule != null) {
            result = (T) appModule;
        }
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171617421L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
