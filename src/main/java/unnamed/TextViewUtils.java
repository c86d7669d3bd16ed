package unnamed;

import android.widget.TextView;

/** Shows a text in the typeface kept in the app's assets under the given path ({@link TextHelper}). */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void applyStyle(TextView view, String fontAssetPath, String text) {
        TextHelper.setText(view, fontAssetPath, text);
    }
}
