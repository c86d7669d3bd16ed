package unnamed;

import android.view.View;

/** Target of a guide highlight: the view and the padding (left, top, right, bottom) around it. */
public class GuideHolder {
    public final View view;
    public final int[] padding;

    public GuideHolder(View view, int[] padding) {
        this.view = view;
        this.padding = padding;
    }
}
