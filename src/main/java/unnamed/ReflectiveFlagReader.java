/*
 * Reads a boolean flag by reflection. Below Lollipop it returns false at once. Otherwise it
 * resolves a class by name, gets an instance from a static no-argument method, calls a no-argument
 * method on that instance and returns the result when it is a Boolean.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagReader {

    public static boolean queryReflectiveFlag() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            final Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (method == null) {
                return false;
            }
            final Object instance = method.invoke(null);
            if (instance == null) {
                return false;
            }
            final Method flagMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (flagMethod == null) {
                return false;
            }
            final Object flag = flagMethod.invoke(instance);
            if (flag instanceof Boolean) {
                return (Boolean)flag;
            }
        } catch (final Throwable throwable) {
            // Catching Throwable also covers missing classes and linkage errors, and any failure
            // or non-Boolean result ends as false. The stack trace is printed only when
            // DebugConfig reports debug mode.
            if (DebugConfig.isDebug()) {
                throwable.printStackTrace();
            }
        }
        return false;
    }
}
