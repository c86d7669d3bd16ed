/*
 * Holds one SdkInitializer2 instance per module key, created by reflection when the class is first
 * initialized, and lets callers fetch a module by its class or initialize all of them at once. The
 * static block runs registerModule for each key, which tries a decoded class name, then the key
 * plus a decoded suffix, and stores only an instance that loaded. getModule looks up by canonical
 * name, and initAll passes the Application and ConfigHolder to every stored instance.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 * 说明：sdk 注册了多个 SdkInitializer2，来一一初始化
 */

public final class ModuleRegistry2 {

    /**
     * Keys are canonical class names; Hashtable synchronizes each call and rejects null keys and
     * values.
     */
    private static final Map<String, SdkInitializer2> modules = new Hashtable<>();

    static {
        registerModule(AdModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(NovelProvider.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAdSource.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentHandler.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(KsProvider.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static <T extends SdkInitializer2> T getModule(Class<T> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        // getCanonicalName is null for anonymous and local classes, and Hashtable.get throws
        // NullPointerException on a null key; a module that never loaded gives null.
        SdkInitializer2 module = modules.get(cls.getCanonicalName());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: a stored instance of the wrong type surfaces as ClassCastException where
        // the caller assigns the result.
        return (T) module;
    }

    public static void initAll(Application application, ConfigHolder configHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hashtable iteration order is not registration order, so no module can count on another
        // having been initialized first.
        for (Map.Entry<String, SdkInitializer2> entry : modules.entrySet()) {
            SdkInitializer2 value = entry.getValue();
            if (value != null) {
                value.init(application, configHolder);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Instantiates the module from the given class name, falling back to the key with a suffix appended.
     */
    private static void registerModule(String key, String className) {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInitializer2 sdkInitializer2 = null;
        try {
            // Needs an accessible no-argument constructor; any Exception, including a failed cast,
            // falls through to the second attempt, while Errors such as
            // ExceptionInInitializerError are not caught and escape the static block.
            sdkInitializer2 = (SdkInitializer2) Class.forName(className).newInstance();
        } catch (Exception e) {
            try {
                sdkInitializer2 = (SdkInitializer2) Class.forName(key + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ignored) {
            }
        }
        // When both attempts fail the key is simply absent, and getModule returns null for it.
        if (sdkInitializer2 != null) {
            modules.put(key, sdkInitializer2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171625616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
