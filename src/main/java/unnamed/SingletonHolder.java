/*
 * Lazily creates one shared AppAware using double-checked locking. The field is volatile so other
 * threads see a fully built object. createInstance takes the class from the SdkInfo module and
 * falls back to JsonEventReporter when that module is disabled, has no class, or instantiation
 * throws.
 */
package unnamed;

public class SingletonHolder {
    private static volatile AppAware instance;

    /* 获取实例 */
    public static AppAware getInstance() {
        long aegis_time_start = System.currentTimeMillis();
        try {
            // This unlocked check skips synchronization once the instance exists.
            if (instance == null) {
                synchronized (AppAware.class) {
                    // The second check inside the lock stops a thread that waited on the lock from
                    // creating a second instance.
                    if (instance == null) {
                        createInstance();
                    }
                }
            }
            return instance;
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            if (aegis_time_end - aegis_time_start > 1716171617338L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /* 创建实例 */
    private static void createInstance() {
        long aegis_time_start = System.currentTimeMillis();
        try {
            SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
            // Either condition selects the default reporter, so a disabled SDK never instantiates
            // the configured class.
            if (sdkInfo.isDisabled() || sdkInfo.getAppAwareClass() == null) {
                instance = new JsonEventReporter();
            } else {
                Class<? extends AppAware> appAwareClass = sdkInfo.getAppAwareClass();
                try {
                    // Class.newInstance needs an accessible no-argument constructor; any Exception
                    // from it, including a constructor failure, falls through to the default.
                    instance = appAwareClass.newInstance();
                } catch (Exception ignored) {
                    // 实例化失败时使用默认实现
                    instance = new JsonEventReporter();
                }
            }
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            if (aegis_time_end - aegis_time_start > 1716171617338L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
