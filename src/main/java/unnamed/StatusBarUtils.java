/*
 * Status-bar helpers that work from Resources or a Window. The bar height comes from a chain of
 * sources, and the first positive one is cached in a static field: a field read by reflection,
 * then a named dimension resource, then a fixed 36 dp default. setTranslucentStatusBar and
 * setLightStatusBar both feed into setStatusBarColor, which picks colors and flags by API level
 * and uses KitKatStatusBarTint on API 19–20. Before API 19 the window is made fullscreen instead
 * of translucent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils {
    /**
     * Last-resort height in dp, converted to pixels by DensityUtils.dp2px.
     */
    private static final int defaultStatusBarDp = 36;
    /**
     * 0 means unresolved. Once a positive value is stored, it is returned for every Resources
     * passed in later.
     */
    private static int cachedStatusBarHeight = 0;

    public static void setTranslucentFlags(Window window) {
        long start = System.currentTimeMillis();
        // The translucent-status flag exists only from API 19, so older versions hide the bar with
        // fullscreen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getSafeStatusBarHeight(Resources res) {
        long start = System.currentTimeMillis();
        int result = 0;
        // Returns 0 below API 19, so callers that offset content by this value apply no offset
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeight(res);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int getDefaultStatusBarHeight() {
        long start = System.currentTimeMillis();
        int height = DensityUtils.dp2px(defaultStatusBarDp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setViewHeightToStatusBar(Context context, View v) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // A view that has no layout params yet is left untouched, even though the height was
            // computed.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                v.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightFromDimen(Resources res) {
        long start = System.currentTimeMillis();
        int id = res.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches. Mapping that to -1 fails the caller's
        // positive check and moves it on to the default.
        int result = (id > 0) ? res.getDimensionPixelSize(id) : -1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setTranslucentStatusBar(Activity activity, boolean isRecord) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171617359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // isRecord false means light icons plus a transparent bar on API 23 and above, and
        // 0x33000000 (black at alpha 0x33, about 20%) on 19–22. isRecord true gives a fully
        // transparent bar everywhere and no light-icon request.
        boolean isDark = (!isRecord);
        // Semi-transparent black is only used below Android M
        setStatusBarColor(activity, isDark, 0, isDark ? 0x33000000 : 0x00000000);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Tries reflection first, then the dimension resource, then the default height; the result is cached.
    public static int getStatusBarHeight(Resources res) {
        long start = System.currentTimeMillis();
        // A null Resources gets the default height, which is not cached, so a later call with real
        // Resources still tries every source.
        if (res == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171617359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }

        if (cachedStatusBarHeight <= 0) {
            // The loop body runs exactly once, and each break skips the remaining fallbacks. The
            // reflection step loads a class, reads a public field as an integer resource id and
            // resolves its pixel size. Any failure there is printed and leaves the cache
            // unchanged.
            do {
                try {
                    Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object obj = c.newInstance();
                    Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int resId = Integer.parseInt(field.get(obj).toString());
                    cachedStatusBarHeight = res.getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cachedStatusBarHeight > 0) break;

                // The dimension lookup returns -1 when the resource is missing, which fails the
                // check and leads on to the default.
                cachedStatusBarHeight = getStatusBarHeightFromDimen(res);
                if (cachedStatusBarHeight > 0) break;

                // The default is cached as well, so later calls keep returning it even if a better
                // source might resolve by then.
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            } while (false);

        }

        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;

    }

    /**
     * On API 21 and above it matches the transparent-bar setup in setStatusBarColor. On 19–20 it
     * only adds the translucent flag, and with no window it does nothing.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0x00000000);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long start = System.currentTimeMillis();
        // Requires a non-null activity on API 23 and above. It adds the light-icons bit while
        // keeping the other visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean isFullScreen, int colorLollipopEtc, int colorKltKatEtc) {
        long start = System.currentTimeMillis();
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect. The layout flags let content draw beneath the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorLollipopEtc is used only from API 23, when light icons are also possible. On
            // 21–22 colorKltKatEtc is used, since dark icons cannot be requested there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorLollipopEtc);
                if (isFullScreen) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorKltKatEtc);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // Failures from the tint helper are swallowed, which leaves only the translucent
                // flag in place.
                KitKatStatusBarTint tintManager = new KitKatStatusBarTint(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(colorKltKatEtc);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
