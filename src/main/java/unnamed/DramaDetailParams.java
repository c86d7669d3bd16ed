package unnamed;

import android.view.View;

/**
 * How the content SDK's drama player is made: what decides the episodes shown and locked, the
 * offsets (-1: the SDK's own), where playing starts (-1: at the start) and the back button's action
 * (none: no back button).
 */
public class DramaDetailParams {
    public final VisibilityController visibilityController;
    public int bottomOffset = -1;
    public int scriptTipsTopMargin = -1;
    public int currentDuration = -1;
    public View.OnClickListener backClickListener;

    public DramaDetailParams(VisibilityController visibilityController) {
        this.visibilityController = visibilityController;
    }
}
