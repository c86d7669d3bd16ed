package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/** Shows a text in the typeface kept in the app's assets under the given path. */
public final class TextHelper {

    private TextHelper() {
    }

    /** Sets the typeface from the asset path (when one is given) and the text (when one is given). */
    public static void setText(TextView view, String fontAssetPath, String text) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(fontAssetPath)) {
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), fontAssetPath));
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
