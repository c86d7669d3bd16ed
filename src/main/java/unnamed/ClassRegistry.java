/*
 * Maps module classes to the component classes that implement them by handing each pair to
 * ModuleRegistry, keyed on the module class's canonical name. registerAll performs seven fixed
 * registrations in order, and one component class appears under two different module keys.
 */
package unnamed;

/**
 * 注册所有模块
 */
public class ClassRegistry {

    private static void register(Class<?> moduleClass, Class<?> componentClass) {
        long currentTimeMillis = System.currentTimeMillis();
        // getCanonicalName returns null for local or anonymous classes, so only named classes give
        // a usable key.
        String canonicalName = moduleClass.getCanonicalName();
        componentClass.getCanonicalName();
        ModuleRegistry.register(canonicalName, componentClass);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        register(SdkInfo.class, SdkApplication.class);
        register(AdSdkHost.class, AdSdkInitializer.class);
        register(AccountService2.class, TimedSettingsProxy.class);
        register(UserService.class, AccountService.class);
        // SdkApplication is registered a second time here, under a different module key than in
        // the first pair.
        register(ConnectionState.class, SdkApplication.class);
        register(WeChatModule.class, WeChatLoginPayManager.class);
        register(AlipayService.class, PayAuthManager.class);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616525L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
