/*
 * Replaces a Toast's internal message handler with a HookedHandler that wraps the original. The
 * static initializer resolves two fields by reflection: one on Toast, and then a Handler field on
 * that field's type. hookHandler uses both to read the toast's inner object, wrap its handler and
 * write the wrapper back into the same object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        // If either lookup fails, the corresponding field stays null; hookHandler then throws a
        // NullPointerException, which its own catch prints instead of propagating.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // 反射失败，忽略
        }
    }

    public HookedToast(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            // The inner object is read first because the handler field belongs to its type rather
            // than to Toast itself.
            Object tn = tnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            Handler hookedHandler = new HookedHandler(originalHandler);
            // After this write, any code in the inner object that reads this field gets the
            // HookedHandler, which was constructed with the original handler.
            handlerField.set(tn, hookedHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
