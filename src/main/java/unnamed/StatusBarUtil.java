/*
 * Applies a color value and a light-or-dark icon flag to an activity and its window. A static
 * initializer uses reflection to look up four members: a public Activity method taking an int, one
 * taking a boolean, a public field of WindowManager.LayoutParams, and an int constant on View. A
 * failed lookup is only printed and leaves null or 0 behind. The public methods prefer the
 * reflected Activity methods when present. Otherwise they fall back to writing the layout field,
 * private window flags or decor view system UI bits. A color counts as dark when its weighted
 * brightness is below a threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置状态栏颜色工具类
 */

public class StatusBarUtil {

    /**
     * Null when the Activity lacks the method; setStatusBarColor then takes its fallback branch.
     */
    private static Method statusBarColorMethod;
    /**
     * When present, applyLightStatusBar uses it instead of any window-level fallback.
     */
    private static Method translucentMethod;
    /**
     * Its presence decides which fallback setStatusBarColor takes and whether setLayoutFlags
     * writes anything.
     */
    private static Field layoutFlagsField;
    /**
     * Stays 0 if the View constant is missing, in which case setSystemUiLightFlag changes nothing.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            translucentMethod = Activity.class.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) reads a static field; the value becomes the bit mask applied to the
            // decor view's system UI visibility.
            lightStatusBarFlag = View.class.getField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量设置图标颜色
     *
     * @param dark 是否是深色
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Always allows the window fallback when the Activity method is missing.
        applyLightStatusBar(activity, dark, true);
    }

    /**
     * roughly determine if a color is light or dark
     *
     * @param color     input color
     * @param threshold threshold ranges from 0 to 255, a smaller value means a greater chance a color being treated as dark, vice versa
     * @return is color dark
     */
    public static boolean isDarkColor(int color, int threshold) {
        // Example with the threshold 50 used by setStatusBarColor: pure blue has brightness 29 and
        // counts as dark, while pure red has 75 and does not.
        return getColorBrightness(color) < threshold;
    }

    /**
     * force6xFallback matters only when translucentMethod is missing; if it is false, nothing is
     * changed at all.
     */
    private static void applyLightStatusBar(Activity activity, boolean dark, boolean force6xFallback) {
        if (translucentMethod != null) {
            try {
                translucentMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (force6xFallback) {
            setWindowLightStatusBar(activity.getWindow(), dark);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else { //使用自定义 的 颜色
            // Reached only when the Activity has no such method; dark is true for colors with
            // brightness below 50.
            boolean dark = isDarkColor(statusColor, 50);
            if (layoutFlagsField != null) {
                // Passing dark as the fallback switch means the window-level icon change runs only
                // for dark colors when translucentMethod is absent.
                applyLightStatusBar(activity, dark, dark);
                // The color value is then written into the reflected LayoutParams field, and on
                // API 23+ the light bit is set.
                setLayoutFlagsSafe(activity.getWindow(), statusColor);
            } else {
                setLightStatusBar(activity, dark);
            }
        }
    }

    public static void setWindowLightStatusBar(final Window window, boolean dark) {
        // Below API 23 the style is toggled in the private flags of the window's LayoutParams;
        // from 23 on it uses the decor view's system UI bits.
        if (Build.VERSION.SDK_INT < 23) {
            updateHiddenFlag(window.getAttributes(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, dark);
                // Resets the reflected layout field to 0 after applying the flag.
                setLayoutFlags(window, 0);
            }
        }
    }

    private static void setLayoutFlags(final Window window, final int color) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                // Writes and calls setAttributes only when the value differs, avoiding a redundant
                // setAttributes call.
                if (layoutFlagsField.getInt(attrs) != color) {
                    layoutFlagsField.set(attrs, color);
                    window.setAttributes(attrs);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    public static void setLayoutFlagsSafe(Window window, int statusBarColor) {
        try {
            setLayoutFlags(window, statusBarColor);
            // On API 23 and above the light bit is always set, whatever statusBarColor is.
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static boolean updateHiddenFlag(WindowManager.LayoutParams layoutParams,
                                            String flagName, boolean bitValue) {
        try {
            // flagName names an int field whose value is used as the bit mask; setAccessible
            // allows reading both fields even if they are not public.
            final Field flagField = layoutParams.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            final int flagValue = flagField.getInt(layoutParams);
            final Field privateFlagsField =
                    layoutParams.getClass().getDeclaredField(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            privateFlagsField.setAccessible(true);
            final int privateFlags = privateFlagsField.getInt(layoutParams);
            int newFlags = privateFlags;

            // Example: privateFlags 0b0100 with flagValue 0b0001 gives 0b0101 when setting, and
            // clearing gives back 0b0100.
            if (bitValue) {
                newFlags |= flagValue;
            } else {
                newFlags &= ~flagValue;
            }

            // Changes the passed LayoutParams object in place and returns true only when the bits
            // changed; any failure is printed and yields false.
            if (privateFlags != newFlags) {
                privateFlagsField.setInt(layoutParams, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightFlag(final View topView, final boolean bitValue) {
        final int oldSystemUi = topView.getSystemUiVisibility();
        int systemUi = oldSystemUi;
        if (bitValue) {
            systemUi |= lightStatusBarFlag;
        } else {
            systemUi &= ~lightStatusBarFlag;
        }

        // Skips setSystemUiVisibility when the bits are already as wanted.
        if (systemUi != oldSystemUi) {
            topView.setSystemUiVisibility(systemUi);
        }
    }

    /**
     * Ignores alpha. Weights 38+75+15 sum to 128, so the shift by 7 divides by 128 and the result
     * stays in 0..255; white gives 255, and pure green 0x00FF00 gives 19125>>7 = 149.
     */
    public static int getColorBrightness(final int color) {
        int r = ((color & 0x00FF0000) >> 16);
        int g = ((color & 0x0000FF00) >> 8);
        int b = ((color & 0x000000FF));

        return (r * 38 + g * 75 + b * 15) >> 7;
    }

}
