package unnamed;

import android.widget.TextView;

/** Shows a text in the typeface kept in the app's assets under the given path ({@link TextHelper}). */
public final class TextStyler {

    private TextStyler() {
    }

    public static void bindText(TextView view, String fontAssetPath, String text) {
        TextHelper.setText(view, fontAssetPath, text);
    }
}
