package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Base of the interaction (pop-up) ad styles: a banner renderer with a countdown text and an image style. */
public abstract class BaseInteractionView extends BannerRenderer {

    public BaseInteractionView(Context context, ViewGroup container) {
        super(context, container);
    }
}
