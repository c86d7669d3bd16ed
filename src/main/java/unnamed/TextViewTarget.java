/*
 * Holds a TextView through a weak reference for subclasses acting as view targets, so the target
 * does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewTarget implements ViewTarget {
    /**
     * Stays null when the constructor receives a null view.
     */
    private WeakReference<TextView> viewRef;

    public TextViewTarget(TextView view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }

    }

    /**
     * Returns null if no view was given or it has been garbage collected; callers must check.
     */
    public TextView getView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = this.viewRef == null ? null : this.viewRef.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616542L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
