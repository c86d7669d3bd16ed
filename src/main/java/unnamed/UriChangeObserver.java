/*
 * Forwards content-change notifications from Android's ContentObserver to one replaceable
 * listener. The Handler given to the constructor is passed to the superclass, which uses it to
 * decide the thread that onChange runs on. onChange passes selfChange and the Uri on only when
 * both a listener and a non-null Uri are present.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    /**
     * Null until setListener is called, and may be cleared again with setListener(null), which
     * silently stops forwarding.
     */
    private OnUriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(OnUriChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // The field is read once into a local so the null check and the call see the same listener
        // even if setListener runs in between.
        OnUriChangeListener l = this.listener;
        // Notifications that carry no Uri are dropped rather than forwarded with null.
        if (l != null && uri != null) {
            l.onUriChanged(selfChange, uri);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616485L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnUriChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
