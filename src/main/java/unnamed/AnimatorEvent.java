package unnamed;

import android.view.View;

/**
 * Posted when a view that a guide should point at is laid out: the view and the corner radius of the
 * highlight drawn around it.
 */
public class AnimatorEvent {

    public final View targetView;
    public final int radius;

    public AnimatorEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
