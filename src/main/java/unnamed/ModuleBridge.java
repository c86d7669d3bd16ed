/*
 * Calls into other modules by reflection, looking classes and methods up by name on every call and
 * catching every exception by printing its stack trace. callStringMethod is the shared path behind
 * readIntConfig and readStringConfig. It obtains a singleton through a static no-argument method
 * and then calls a two-String method on it. readIntConfig parses that text, while readStringConfig
 * returns it unchanged. runWithActivity, getLogConfigs and initWithApplication each resolve their
 * own target class. Nothing is cached, so repeated calls repeat the Class.forName and
 * getDeclaredMethod lookups.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * 通过反射调用其他模块的接口。
 */
public class ModuleBridge {

    /**
     * Returns null on any failure, such as a missing class or method, an exception thrown by the
     * target, or a non-String result that fails the cast.
     */
    private static String callStringMethod(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> moduleClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 单例模式：先调用静态方法拿到实例，再对实例调用真正的方法
            Method sharedMethod = moduleClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The null receiver works only because the getter is static. It is not made
            // accessible, so a private getter fails here and the method returns null.
            Object moduleInstance = sharedMethod.invoke(null);

            // 真正的方法接收两个 String 参数，返回 String
            Method actualMethod = moduleClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Lets the call reach the method even when it is private.
            actualMethod.setAccessible(true);
            result = (String) actualMethod.invoke(moduleInstance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 读取整型配置
    public static int readIntConfig() {
        long startTime = System.currentTimeMillis();
        // -1 is returned when the lookup gives null or the text is not an int. For example, "42"
        // gives 42 and "abc" throws NumberFormatException, which is caught and yields -1. A stored
        // "-1" looks the same as a failure.
        int result = -1;
        try {
            String rawValue = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rawValue != null) {
                result = Integer.parseInt(rawValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 读取字符串配置
    public static String readStringConfig() {
        long startTime = System.currentTimeMillis();
        // Passes null as the default argument, so the callee receives null and the result may be
        // null.
        String result = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 用 Activity 构造实例，再调用其无参方法
    public static void runWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a declared constructor taking exactly an Activity. The constructor is not made
            // accessible, unlike the method invoked afterwards.
            Object instance = targetClass.getDeclaredConstructor(Activity.class).newInstance(activity);

            Method startMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startMethod.setAccessible(true);
            startMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取日志配置列表
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> logClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method configMethod = logClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configMethod.setAccessible(true);
            // Invoked with a null receiver, so the target method must be static. A result of
            // another array type fails the cast and ends in the catch.
            LogConfigE[] result = (LogConfigE[]) configMethod.invoke(null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached after any failure, so callers must handle a null array.
        return null;
    }

    // 取得单例后把 Application 传入
    public static void initWithApplication(Application app) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> initClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = initClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getMethod.setAccessible(true);
            // Unlike in callStringMethod, this getter is made accessible before being invoked.
            Object instance = getMethod.invoke(null);

            Method setAppMethod = initClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            setAppMethod.setAccessible(true);
            setAppMethod.invoke(instance, app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
