/*
 * Reads a field's value by name through reflection, returning null when the class is null or when
 * any step fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {

    /**
     * Looks only at fields declared directly on clz, not inherited ones. Because Throwable is
     * caught, a missing field, an access failure or a wrong instance all return null, which cannot
     * be told apart from a field whose value is null.
     */
    public static Object getFieldValue(Object instance, Class<?> clz, String name) {
        long start = System.currentTimeMillis();
        if(clz == null) {
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171616925L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return null;
        }
        Object res = null;
        try {
            Field f = clz.getDeclaredField(name);
            f.setAccessible(true);
            res = f.get(instance);
        } catch (Throwable err) {
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171616925L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return null;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171616925L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return res;
    }
}
