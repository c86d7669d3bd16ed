/*
 * Runs a callback when a view leaves a container. With a target view, the container's hierarchy
 * listener fires the callback when that direct child is removed. Without one, a zero-size
 * ObservableRemoveView is added to the container and forwards its own removal. Exceptions thrown
 * by the callback are caught and ignored in both modes, and a null container does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {

    public static void attachRemoveListener(final ViewGroup container, final View targetView, final ObservableRemoveView.OnRemoveListener removeListener) {
        long l = System.currentTimeMillis();
        if (container != null) {
            if (targetView != null) {
                // setOnHierarchyChangeListener keeps a single listener, so this replaces any
                // listener the container already had.
                container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long l = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716171615574L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long l = System.currentTimeMillis();
                        // Matches by identity against direct children only; removing an ancestor
                        // of targetView, or a nested child, does not trigger the callback.
                        if (removeListener != null && targetView == child) {
                            try {
                                removeListener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716171615574L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171615575L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // With no target view, removal is tracked by adding a helper view whose own removal
            // triggers the callback.
            final ObservableRemoveView observableRemoveView = new ObservableRemoveView(container.getContext());
            // Added at index 0 with zero width and height, so it sits behind the other children
            // and takes no space.
            container.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(new ObservableRemoveView.OnRemoveListener() {
                @Override
                public void onRemove() {
                    long l = System.currentTimeMillis();
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716171615575L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171615575L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearRemoveListener(ViewGroup container, final ObservableRemoveView.OnRemoveListener removeListener) {
        // Touches neither the container nor removeListener, so a hierarchy listener or helper view
        // added by attachRemoveListener stays in place.
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171615575L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
