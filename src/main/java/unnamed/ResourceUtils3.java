/*
 * Static helpers: a suffix check on a template string, and drawable loading with bounds already
 * set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils3 {

    public static String appendSuffixIfMissing(String templateStr) {
        // templateStr must be non-null. The suffix is appended only when the first marker is
        // present and neither of the other two is; otherwise the string comes back unchanged.
        if (templateStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !templateStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !templateStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            templateStr += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return templateStr;
    }

    /**
     * 获取 drawable 并按其固有尺寸设置边界
     */
    public static Drawable getDrawableWithBounds(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // A drawable with no intrinsic size reports -1 for width and height, which gives bounds
        // (0, 0, -1, -1).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
