/*
 * Screen-metric, display-cutout, system-bar, locale and device-state queries for Android, written
 * as static helpers that take a Context, Activity or View. Height helpers start from the raw
 * display size found by getRealDisplaySize and then subtract navigation-bar or notch sizes. Which
 * sizes are subtracted depends on orientation, SDK level, DeviceRomChecker brand tests and
 * Settings values. The unit conversions round half up by adding 0.5 before truncating. The only
 * mutable shared state is notchCache, which hasNotch fills on its first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils3 {
    /**
     * Keys for the Settings.Secure and Settings.Global integer lookups below; each lookup passes a
     * default of 0, so an absent setting reads as 0.
     */
    private static final String spareSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at class load from Resources.getSystem(), so dpToPxStatic and pxToDpFloat use the
     * system display density rather than the density of any particular Context.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null means not yet computed; after the first hasNotch call it holds that result for the rest
     * of the process, whatever Context later callers pass.
     */
    private static Boolean notchCache = null;

    /**
     * Starts from element 0 of getScreenSize and may subtract a bar size. A window that is not
     * full screen loses twice the NavBarHelper size, but only in landscape, on a brand matched by
     * brandKeywordMatch, below API 26. A full-screen window loses element 1 of the notch size when
     * it is in landscape, brandContainsAny2 matches and the secure setting is nonzero.
     */
    public static int getScreenHeight(Context context, boolean fullScreen) {
        int screenHeight = getScreenSize(context)[0];
        // An orientation value of 2 is Configuration.ORIENTATION_LANDSCAPE; portrait and undefined
        // orientations skip both subtractions.
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isLandscapeMode = orientation == 2;
        if (!fullScreen) {
            if (isLandscapeMode && DeviceRomChecker.brandKeywordMatch() && Build.VERSION.SDK_INT < 26)
                screenHeight -= NavBarHelper.getNavBarSize(context) * 2;
        } else if (isLandscapeMode && DeviceRomChecker.brandContainsAny2() && !isSettingDisabled(context))
            screenHeight -= NotchHelper.getNotchSize(context)[1];
        return screenHeight;
    }

    public static int getActivityScreenHeight(Activity activity) {
        return getScreenHeight(activity, NotchHelper.isNotchFullScreen(activity));
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // Returns true whenever getActiveNetworkInfo returns any object; only a null result, such
        // as when there is no default network, gives false.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        return networkInfo != null;
    }

    public static boolean isInCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24, the first entry of the configuration's LocaleList is used; older levels
        // read the single config.locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int spToPx(Context context, int sp) {
        float scaledDensity = getScaledDensity(context);
        // For example, sp 14 with a scaledDensity of 3.0 gives 42.0 + 0.5, which truncates to 42;
        // a fractional product such as 27.5 becomes 28.
        return (int) ((sp * scaledDensity) + 0.5);
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isNotFullScreen(Context context) {
        // A Context that is not an Activity has no window to inspect, so it is reported as not
        // full screen.
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & 1024) != 1024;
    }

    public static int dpToPxStatic(int dp) {
        // For example, dp 10 at a system density of 2.75 gives 27.5 + 0.5 = 28.0, so the result is
        // 28.
        return (int) ((dp * density) + 0.5f);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // The third argument resolves references, so typedValue.data holds a complex dimension
        // that is converted using this context's display metrics; a theme without actionBarSize
        // yields 0.
        boolean isResolved = context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        if (isResolved) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            return actionBarHeight;
        }

        return 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getStatusBarHeight(Context context) {
        int id;
        int statusBarHeight = 0;

        // Two lookup paths: matching manufacturers resolve the dimension by resource name, and all
        // others read the resource id reflectively. Either path returns 0 when no positive id is
        // found.
        if (DeviceRomChecker.isManufacturerMatch()) {
            id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (id > 0) {

                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
            return statusBarHeight;
        } else {
            try {
                // Read the resource id from a field of a class looked up by name
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The id is taken from a public field of a fresh instance, converted through
                // toString and parseInt. Any failure along the way, such as a missing class or
                // field or a non-numeric value, is caught, and the height stays 0.
                Object instance = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String idString = field.get(instance).toString();
                id = Integer.parseInt(idString);
                if (id > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return statusBarHeight;
        }
    }

    public static boolean isSettingDisabled(Context context) {
        // True when the secure setting is absent or set to 0; getScreenHeight subtracts the notch
        // only when this is false.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) == 0;
    }

    public static int pxToSp(Context context, int px) {
        float scaledDensity = getScaledDensity(context);
        return (int) ((px / scaledDensity) + 0.5);
    }

    public static int dpToPx(Context context, int dp) {
        float density = getDensity(context);
        // For example, dp 16 at density 3.0 gives 48.5, which truncates to 48.
        return (int) ((dp * density) + 0.5);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    private static int getNavBarResourceHeight(Context context) {
        int navBarId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (navBarId > 0) {
            return context.getResources().getDimensionPixelSize(navBarId);
        }
        // -1 marks a missing resource so that getNavBarHeight can tell it apart from a real height
        // of 0.
        return -1;
    }

    public static boolean isFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isExternalStorageMounted() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static boolean isSecureFlagOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) != 0;
    }

    public static boolean hasOnScreenNavBar(Context context) {
        // The on-screen bar is assumed only when the device reports neither a permanent menu key
        // nor a hardware back key.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static int getContentHeight(Activity activity) {
        return getContentHeight(activity, NotchHelper.isNotchFullScreen(activity));
    }

    private static int getContentHeight(Context context, boolean fullScreen) {
        // This is the portrait counterpart of getScreenHeight. It starts from element 1 of the
        // screen size, and for a non-full-screen window in portrait on a matching brand below API
        // 26 it subtracts twice the NavBarHelper size.
        int screenHeight = getScreenSize(context)[1];
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == 1;
        if (!fullScreen && isPortrait && DeviceRomChecker.brandKeywordMatch() && Build.VERSION.SDK_INT < 26)
            screenHeight -= NavBarHelper.getNavBarSize(context) * 2;
        return screenHeight;
    }

    public static boolean isReflectiveFeatureOn(Context context) {
        // The reflective flag gates everything. When it is set, ROMs selected by
        // usesSecureFlagCheck also need the secure flag to be nonzero; on other ROMs the flag
        // alone is enough.
        if (!isReflectiveFlagSet()) {
            return false;
        }
        if (DeviceRomChecker.usesSecureFlagCheck()) {
            return isSecureFlagOn(context);
        }
        return true;
    }

    private static boolean isReflectiveFlagSet() {
        boolean isReflectiveFlagSet = false;

        try {
            // Obtain an instance through a static accessor, then read a boolean from it
            Class displayConfigClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The accessor is a declared no-argument method invoked with a null receiver, so it
            // must be static; setAccessible lets it run even when it is not public.
            Method method = displayConfigClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object config = method.invoke((Object) null);
            Method flagMethod = config.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            // If the accessor returns null or the method returns a null Boolean, the resulting
            // NullPointerException is caught and false is returned.
            isReflectiveFlagSet = (Boolean) flagMethod.invoke(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isReflectiveFlagSet;
    }

    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // The language and country are joined by the decoded separator; a locale without a country
        // yields a tag that ends with the separator.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int pxToDpFloat(float pxValue) {
        // For example, 100 px at a system density of 3.0 gives 33.33 + 0.5, which truncates to 33.
        float dp = pxValue / density;
        return (int) (dp + 0.5F);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static int[] getRealDisplaySize(Context context) {
        // Element 0 is the width and element 1 is the height; callers index this array directly.
        int[] size = new int[2];

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Values from getMetrics are only the starting point, and each later step overwrites them
        // when it succeeds.
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Prefer sizes reported through reflection, falling back to the display metrics
        try {
            // If the first reflective call succeeds and the second throws, the width is already
            // replaced while the height keeps its getMetrics value.
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                // The point filled by getRealSize is passed again to a reflective method. If that
                // call throws, the assignments below are skipped and the earlier values stay in
                // place, even though realSize already holds data.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
            }
        }

        size[0] = width;
        size[1] = height;

        return size;
    }

    public static int getViewScreenHeight(View child) {
        Context context = child.getContext();
        return getScreenHeight(context, NotchHelper.isNotchFullScreen(child));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags of 0 request no extra package data; NameNotFoundException is the not-installed
            // case and falls through to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    public static void clearFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Clears the same two flags that setFullScreenFlags adds, in the reverse order.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int[] getScreenSize(Context context) {
        return getRealDisplaySize(context);
    }

    public static boolean isGlobalFlagOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0) != 0;
    }

    public static boolean hasHardwareMenuKey(Context context) {
        // Below API 11 a menu key is assumed, API 11 to 13 report none, and API 14 and later ask
        // ViewConfiguration.
        if (Build.VERSION.SDK_INT < 11) {
            return true;
        } else {
            return Build.VERSION.SDK_INT < 14 ? false : ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static final boolean hasNotch(Context context) {
        // The two system features are queried only once; either one being present is enough to
        // report a notch.
        if (notchCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notchCache = hasFirstFeature || hasSecondFeature;
        }
        return notchCache;
    }

    public static void setFullScreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int pxToDp(Context context, int px) {
        float density = getDensity(context);
        // For example, 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
        return (int) ((px / density) + 0.5);
    }

    public static int getViewContentHeight(View child) {
        Context context = child.getContext();
        return getContentHeight(context, NotchHelper.isNotchFullScreen(child));
    }

    public static int getNavBarHeight(Context context) {
        if (!hasOnScreenNavBar(context)) {
            return 0;
        } else {
            int resourceHeight = getNavBarResourceHeight(context);
            // A resource height of 0 or more is used as is. Otherwise the height is the real
            // display height minus getRealScreenHeight; for example, 2400 minus 2280 gives 120.
            return resourceHeight >= 0 ? resourceHeight : getScreenSize(context)[1] - getRealScreenHeight(context);
        }
    }

    public static int getRealScreenHeight(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int height = metrics.heightPixels;
        // On matching manufacturers with the global flag set, the navigation-bar resource height
        // is added to the metrics height; because that helper returns -1 when the resource is
        // missing, the sum can then be one less than the metrics height.
        return DeviceRomChecker.isManufacturerMatch() && isGlobalFlagOn(context) ? height + getNavBarResourceHeight(context) : height;
    }
}
