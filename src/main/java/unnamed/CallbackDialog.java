/*
 * Android Dialog subclass that holds a single Callback2 listener set through setCallback; the
 * constructor forwards only the context to Dialog, and no code here calls onResult.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    private Callback2 callback;

    public interface Callback2 {
        void onResult(String type);
    }

    public CallbackDialog(Context context, String title) {
        super(context);
    }

    public void setCallback(Callback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier listener; a null argument is stored as given.
        this.callback = callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171618804L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
