/*
 * Tints the translucent status and navigation bars by adding plain colored views to the activity's
 * decor view. The constructor reads the translucent flags from the theme and the window, then
 * measures bar geometry through SystemBarConfig. It adds a view only for the status bar when it is
 * translucent, and for the navigation bar when it is translucent and present. Each view starts
 * hidden with DEFAULT_TINT_COLOR. The setters change color, resource, drawable, alpha or
 * visibility, and do nothing for a bar that has no view. A static block reads an optional override
 * string by reflection, which hasNavBarResource uses to force the nav-bar answer either way.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager {
    /**
     * ARGB value: alpha 0x99, which is 153 of 255 or about 60% opaque, over black.
     */
    public static final int DEFAULT_TINT_COLOR = 0x99000000;

    /**
     * Stays null below SDK 19 or when the reflective call fails. hasNavBarResource compares it
     * against two StringDecoder values.
     */
    private static String navBarOverride;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Invokes a static method that takes one String, found by reflection on a class
                // loaded by name. Any failure, including a missing class or method, leaves the
                // override null.
                Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method m = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                m.setAccessible(true);
                navBarOverride = (String) m.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                navBarOverride = null;
            }
        }
    }

    private final SystemBarConfig config;
    /**
     * Records the visibility requested through setStatusBarEnabled, even when no status view
     * exists. It therefore reports the request, not what is actually drawn.
     */
    private boolean statusBarEnabled;
    private boolean navBarEnabled;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusBarView;
    private View navBarView;

    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();

        // Below SDK 19 both translucent flags stay false, so no views are added and every setter
        // is a no-op.
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            // The theme attributes are read first. The window-flag checks below can only turn a
            // flag on, so either source alone enables translucency.
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        // The config receives the flags before the nav-bar check below. Its own
        // translucentNavigation can therefore stay true after this manager's flag is cleared.
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

        if (!config.hasNavBar()) {
            // Without a nav bar no navigation view is created. Clearing the flag keeps every nav
            // setter away from the null navBarView.
            translucentNavigation = false;
        }
        if (translucentStatus) {
            // Order matters: addStatusBarView reads translucentNavigation, which has already been
            // cleared when there is no nav bar, so the status view then gets no right margin.
            addStatusBarView(activity, decorView);
        }
        if (translucentNavigation) {
            addNavBarView(activity, decorView);
        }
    }

    /**
     * Builds a full-width strip as tall as the status bar, pinned to the top. When the nav bar is
     * translucent and isTablet is false, the strip stops short by the nav-bar width. Example: a
     * phone with a 360 dp smallest width, in landscape, with a 126 px nav width gets a rightMargin
     * of 126.
     */
    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        if (translucentNavigation && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        // Starts GONE, so setStatusBarEnabled(true) is needed before the tint is visible.
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    public static String getNavBarOverride() {
        return navBarOverride;
    }

    private void addNavBarView(Context context, ViewGroup decorView) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;

        // When isTablet is true (any portrait screen, or a smallest width of at least 600 dp), the
        // nav view is a bottom strip of navBarHeight. Otherwise it is a right-hand column of
        // navBarWidth.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(
                    config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha needs API 11 (HONEYCOMB); on older devices the call is skipped without
        // error.
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }

    public void setTintAlpha(float alpha) {
        // Each half is skipped independently when its bar has no view.
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarResource(int resId) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarView.setAlpha(alpha);
        }
    }

    public void setTintResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    public void setStatusBarEnabled(boolean enabled) {
        statusBarEnabled = enabled;
        if (translucentStatus) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isNavBarEnabled() {
        return navBarEnabled;
    }

    public void setNavBarEnabled(boolean enabled) {
        navBarEnabled = enabled;
        if (translucentNavigation) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavBarColor(int color) {
        if (translucentNavigation) {
            navBarView.setBackgroundColor(color);
        }
    }

    public void setNavBarResource(int resId) {
        if (translucentNavigation) {
            navBarView.setBackgroundResource(resId);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus) {
            // setBackgroundDrawable is the pre-API-16 name for setBackground.
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (translucentNavigation) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Captures bar geometry once at construction. Orientation-dependent values such as portrait,
     * isTablet and navBarHeight reflect the configuration at that moment.
     */
    public static class SystemBarConfig {
        private static final String RES_SPARE = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_HEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_HEIGHT_LANDSCAPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_NAV_BAR_WIDTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String RES_HAS_NAV_BAR = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean translucentStatus;
        private final boolean translucentNavigation;
        private final int statusBarHeight;
        private final int actionBarHeight;
        /**
         * True only when navBarHeight is positive. A nav bar whose height resource is missing is
         * therefore treated as absent, even if a width exists.
         */
        private final boolean navBarPresent;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean portrait;
        private final float smallestWidthDp;

        private SystemBarConfig(Activity activity, boolean tStatus, boolean tNav) {
            Resources res = activity.getResources();
            Configuration config = res.getConfiguration();
            // portrait must be set before getNavBarHeightPx runs, because that method chooses the
            // portrait or landscape resource name from it.
            portrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = calcSmallestWidth(activity);

            statusBarHeight = getDimensionRes(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = getActionBarHeightPx(activity);
            navBarHeight = getNavBarHeightPx(activity);
            navBarWidth = getNavBarWidthPx(activity);
            navBarPresent = navBarHeight > 0;
            translucentStatus = tStatus;
            translucentNavigation = tNav;
        }

        @SuppressLint("NewApi")
        private float calcSmallestWidth(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 16) {
                // getRealMetrics (API 16+) includes the system-bar areas, while getMetrics on
                // older versions may exclude them and give a smaller width.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            // Example: 1080 x 1920 px at density 3.0 gives 360 x 640 dp, so the result is 360.
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int getNavBarHeightPx(Context context) {
            Resources res = context.getResources();
            int result = 0;
            // Below API 14 the result stays 0, which makes navBarPresent false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasNavBarResource(context)) {
                    String resName = portrait ? RES_NAV_BAR_HEIGHT : RES_NAV_BAR_HEIGHT_LANDSCAPE;
                    result = getDimensionRes(res, resName);
                }
            }
            return result;
        }

        @TargetApi(14)
        private int getActionBarHeightPx(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Resolves actionBarSize from the activity theme. complexToDimensionPixelSize
                // turns the packed dimension into pixels for the current display density.
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(14)
        private boolean hasNavBarResource(Context context) {
            Resources res = context.getResources();
            int resId = res.getIdentifier(RES_HAS_NAV_BAR, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the boolean resource exists it is used instead of the menu-key heuristic. The
            // static override can then force the answer to false or to true; any other override
            // value leaves the resource value unchanged.
            if (resId != 0) {
                boolean hasNavBar = res.getBoolean(resId);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getNavBarOverride())) {
                    hasNavBar = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getNavBarOverride())) {
                    hasNavBar = true;
                }
                return hasNavBar;
            }
            // Fallback when getIdentifier returns 0: assume an on-screen nav bar exactly when the
            // device reports no permanent menu key.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        private int getDimensionRes(Resources res, String resName) {
            int dimId = res.getIdentifier(resName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 for an unknown name, so a missing dimension yields 0 px
            // instead of a Resources.NotFoundException.
            return dimId > 0 ? res.getDimensionPixelSize(dimId) : 0;
        }

        @TargetApi(14)
        private int getNavBarWidthPx(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (hasNavBarResource(context)) {
                    result = getDimensionRes(res, RES_NAV_BAR_WIDTH);
                }
            }
            return result;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public boolean hasNavBar() {
            return navBarPresent;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public boolean isTablet() {
            // True for any portrait orientation as well, so the nav bar is then treated as a
            // bottom strip. Example: a phone with a 360 dp smallest width gives false in landscape
            // and true in portrait.
            return smallestWidthDp >= 600 || portrait;
        }

        public int getNavBarPaddingRight() {
            // Right padding applies only when the nav bar sits on the right, that is, when
            // isTablet is false. It uses the translucent flag this config was built with.
            return (translucentNavigation && !isTablet()) ? navBarWidth : 0;
        }

        public int getNavBarPaddingBottom() {
            return (translucentNavigation && isTablet()) ? navBarHeight : 0;
        }

        public int getInsetPadding(boolean withActionBar) {
            // Example: a translucent status bar of 72 px and an action bar of 168 px give 240 when
            // withActionBar is true, and 72 when it is false.
            return (translucentStatus ? statusBarHeight : 0) +
                    (withActionBar ? actionBarHeight : 0);
        }
    }
}
