package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stands in for a toast's own handler: passes each message on to the original handler and swallows the
 * exception a toast can throw when its window is already gone.
 */
public class HookedHandler extends Handler {

    private final Handler original;

    public HookedHandler(Handler original) {
        super(original != null ? original.getLooper() : Looper.getMainLooper());
        this.original = original;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (original != null) {
            original.handleMessage(msg);
        }
    }
}
