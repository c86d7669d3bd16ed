/*
 * Fills ModuleRegistry with fixed mappings from one class's canonical name to another class, so a
 * lookup by the first name yields the second class.
 */
package unnamed;

public class ClassAliasRegistrar {

    /**
     * Keys by sourceClass.getCanonicalName() and stores targetClass itself, as a Class object, as
     * the value.
     */
    private static void registerClassPair(Class<?> sourceClass, Class<?> targetClass) {
        long startMillis = System.currentTimeMillis();
        final String sourceName = sourceClass.getCanonicalName();
        final String targetName = targetClass.getCanonicalName();
        ModuleRegistry.register(sourceName, targetClass);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171616990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers five fixed pairs in order, each source class mapped to the class listed after it.
     */
    public static void registerAll() {
        long startMillis = System.currentTimeMillis();
        registerClassPair(AlipayService.class, PayAuthManager.class);
        registerClassPair(InnerBuyFunctions.class, SdkFacade.class);
        registerClassPair(BridgeContract.class, AdApplication.class);
        registerClassPair(AdLifecycleListener.class, AdLauncher.class);
        registerClassPair(WeChatModule.class, WeChatLoginPayManager.class);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171616990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
