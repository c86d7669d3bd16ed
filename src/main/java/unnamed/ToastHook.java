/*
 * Replaces a Toast's internal handler with a HandlerProxy that wraps it. A static initializer
 * finds two private fields by decoded name, one on Toast and one on that field's type, and makes
 * them accessible. hookToast then reads the inner object from the toast, wraps its handler and
 * writes the proxy back in its place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // If the lookup fails, the exception is dropped and the fields stay null; hookToast's
        // calls then throw, and its catch prints the error.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder368.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder368.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }


    public ToastHook(Context context) {
        super(context);
    }

    // wraps the toast's internal handler in a proxy
    public static void hookToast(Toast toast) {
        long start = System.currentTimeMillis();
        try {
            // The current handler is read before it is replaced, because the proxy wraps it; only
            // messages handled after the swap pass through the proxy.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            HandlerProxy proxy = new HandlerProxy(preHandler);
            handlerField.set(tn, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617443L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

}
