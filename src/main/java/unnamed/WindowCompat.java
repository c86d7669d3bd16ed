package unnamed;

import android.app.Activity;

/** Window settings full-screen pages apply before their content is set ({@link WindowFixUtil}). */
public final class WindowCompat {

    private WindowCompat() {
    }

    public static void applyAllWindowFixes(Activity activity) {
        WindowFixUtil.applyAllWindowFixes(activity);
    }
}
