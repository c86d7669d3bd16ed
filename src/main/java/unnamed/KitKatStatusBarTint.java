package unnamed;

import android.app.Activity;

/** The status-bar tint of {@link SystemBarTintManager}, under the names the KitKat path of StatusBarUtils uses. */
public class KitKatStatusBarTint extends SystemBarTintManager {

    public KitKatStatusBarTint(Activity activity) {
        super(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        setStatusBarEnabled(enabled);
    }

    public void setStatusBarTintColor(int color) {
        setStatusBarColor(color);
    }
}
