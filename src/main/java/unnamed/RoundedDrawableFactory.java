/*
 * Builds a GradientDrawable with the same radius on every corner. It is either filled with the
 * colour and has no stroke, or has a transparent fill and a stroke of the given width in that
 * colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {
    public static GradientDrawable createRoundedDrawable(int cornerRadius, int color,
                                                         boolean isFill,
                                                         int strokeWidth) {
        // GradientDrawable takes an x and a y radius for each of the four corners, so all eight
        // values are set equal.
        float[] outerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable roundedDrawable = new GradientDrawable();
        roundedDrawable.setCornerRadii(outerRadii);
        roundedDrawable.setColor(isFill ? color : Color.TRANSPARENT);
        roundedDrawable.setStroke(isFill ? 0 : strokeWidth,
                color);
        return roundedDrawable;
    }
}
