/*
 * Fits an Activity's views and window around the system status bar. The bar height is measured
 * once and cached in a static field, and the pad, size and margin helpers build on that cached
 * value. The color and transparency helpers pick Window calls on API 21 and above, and
 * SystemBarTintManager on API 19–20. With a null Activity the methods do nothing, and
 * getStatusBarHeight then returns whatever is cached, which is 0 if the height was never measured.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarCompat {

    /**
     * Shared across the whole process, and 0 or below means not yet measured. The first positive
     * measurement is reused by every later call, even from other activities.
     */
    private static int statusBarHeight = 0;

    /**
     * Replaces the top padding instead of adding to it: a view with top padding 10 and a 24 px bar
     * ends with padding 24. Exceptions, such as one from a null view, are printed and swallowed.
     */
    public static void setPaddingTop(Activity activity, View v) {
        if (activity == null)
            return;
        try {
            int sh = getStatusBarHeight(activity);
            v.setPadding(v.getPaddingLeft(),
                    sh,
                    v.getPaddingRight(),
                    v.getPaddingBottom());
            v.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setContentTopMargin(Activity activity) {
        if (activity == null)
            return;
        int sh = getStatusBarHeight(activity);
        // The content frame hosts the layout given to setContentView, and its first child is the
        // activity's own root view.
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View realContent = ((ViewGroup) content).getChildAt(0);

            if (realContent != null) {
                // The cast requires the content frame to hand out FrameLayout.LayoutParams. The
                // new top margin replaces any existing one instead of adding to it.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) realContent.getLayoutParams();
                lp.topMargin = sh;
                realContent.setLayoutParams(lp);
            }
        }
    }

    public static void removeContentTopMargin(Activity activity) {
        if (activity == null)
            return;
        int sh = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View realContent = ((ViewGroup) content).getChildAt(0);
            if (realContent != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) realContent.getLayoutParams();
                if (lp != null) {
                    // Subtracts only when the margin is at least the bar height, so the margin
                    // never goes negative. With a 24 px bar, a margin of 30 becomes 6, while a
                    // margin of 20 is left at 20.
                    if (lp.topMargin >= sh) {
                        lp.topMargin -= sh;
                        realContent.setLayoutParams(lp);
                    }
                }
            }
        }
    }

    public static void setStatusBarHeightView(Activity activity, View v) {
        setViewHeightWithStatusBar(activity, v, 0);
    }

    public static void setViewHeightWithStatusBar(Activity activity, View v,
                                                  int offset) {
        if (activity == null)
            return;
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // The new height is offset plus the bar height, so offset 48 with a 24 px bar gives
            // 72. A view without layout params throws inside the try block, and the exception is
            // only printed.
            layoutParams.height = offset + statusBarHeight;
            v.setLayoutParams(layoutParams);
            v.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Below API 19 nothing changes. From 21 the decor lays out fullscreen behind a
        // transparent, system-drawn bar. On 19–20 the tint manager only has its status bar tint
        // turned off.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // OR-ing keeps every other system UI flag that is already set and adds only the
            // light-icons bit.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // AND-ing with the complement clears only the light-icons bit and leaves the other
            // flags as they were.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null)
            return false;
        // Below API 23 the light flag does not exist, so the result is always false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if ((vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                return true;
            }
        }

        return false;
    }

    public static void setStatusBarColor2(Activity activity, boolean isFullScreen, int colorLolli, int colorKlt) {
        if (activity == null)
            return;
        Window window = activity.getWindow();
        // colorLolli is applied only from API 23, while colorKlt is applied on 21–22 and, through
        // the tint manager, on 19–20. Light icons are requested only on 23 and above, and only
        // when isFullScreen is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorLolli);
                if (isFullScreen) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorKlt);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarEnabled(true);
                tintManager.setStatusBarColor(colorKlt);
            } catch (Exception ignore) {
            }
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setStatusBarMargin(Activity activity, View view) {
        if (activity == null)
            return;
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The cast lets callers name any MarginLayoutParams subtype. A params object without
            // margins throws here, and the exception is caught below. The margin is changed in
            // place, and neither setLayoutParams nor requestLayout is called.
            T mlp = (T) view.getLayoutParams();
            mlp.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColorOnly(Activity activity, int statusColor) {
        if (activity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets only the color and touches no window flags. On 21 and above the color shows
            // only if the window already draws system bar backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(statusColor);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarEnabled(true);
                    tintManager.setStatusBarColor(statusColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        // rect.top is the space above the visible frame, but it can be 0 before layout or in
        // fullscreen, and the code then falls back to a dimension resource looked up by name. A
        // failed lookup yields id 0, and getDimensionPixelSize throws Resources.NotFoundException
        // for that id.
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // Measures lazily on the first call; after that the cached value is returned no matter
        // which Activity is passed.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

}
