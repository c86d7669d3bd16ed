/*
 * Static Android helpers for screen measurement, pixel/dp conversion, view resizing and removal,
 * immersive window flags and notch detection. hasNotch runs several independent probes and returns
 * true at the first one that reports a notch. The probes are the platform display-cutout API, a
 * reflected system property, a reflectively loaded vendor method, a package-manager feature flag
 * and a reflected feature query. getAdjustedHeightDp ties the parts together: it applies immersive
 * flags, reads the real screen height and subtracts the status bar only when a notch is found,
 * then converts to dp. The fields are constants, so calls share no mutable state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    /**
     * Raw system UI visibility value that setImmersiveStatusBar applies only on API levels 12 to
     * 18.
     */
    public static final int STATUS_UI_CODE = 8;
    /**
     * Integer argument passed to the reflected feature query in hasNotchByReflection.
     */
    public static final int NOTCH_FEATURE_CODE = 32;

    //检测是否有刘海屏幕
    public static boolean hasNotch(Activity activity) {
        long timeByMethod = System.currentTimeMillis();
        // The || chain short-circuits, so the probes run in this order and later ones are skipped
        // once one returns true. The cutout check comes first because it uses the public API.
        // getSystemPropertyInt returns 0 on any failure, so only a property value of exactly 1
        // counts as a notch.
        boolean result = hasDisplayCutout(activity) || getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1 || hasVendorFeature(activity) || hasSystemFeatureFlag(activity) || hasNotchByReflection(activity);
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        long timeByMethod = System.currentTimeMillis();
        boolean result = false;
        // DisplayCutout exists only from API 28 (P), so older devices always get false from this
        // probe.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {

                final View decorView = activity.getWindow().getDecorView();
                // getRootWindowInsets returns null while the decor view is not attached to a
                // window, so calling this before the window is shown yields false rather than an
                // error.
                WindowInsets windowInsets = decorView.getRootWindowInsets();

                DisplayCutout cutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;
                result = (cutout != null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setViewSize(View view, int width,int height) {
        long timeByMethod = System.currentTimeMillis();
        // Only these three parent types are handled, and checks run in this order, so a subclass
        // of FrameLayout takes the first branch. For any other parent, or no parent, the view is
        // left unchanged. The cast assumes the view already has layout params of the parent's
        // type.
        if(view.getParent() instanceof FrameLayout){
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            // The existing params object is changed in place, so its margins, gravity or rules are
            // kept. Width and height also accept ViewGroup.LayoutParams.MATCH_PARENT or
            // WRAP_CONTENT.
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }else if(view.getParent() instanceof RelativeLayout){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }else if(view.getParent() instanceof LinearLayout){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean hasSystemFeatureFlag(Context context) {
        long timeByMethod = System.currentTimeMillis();
        // The feature name is first rewritten by normalizeRomName. If that finds neither of its
        // tokens it returns an empty string, and that is what gets queried.
        String flagValue = normalizeRomName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean result = context.getPackageManager().hasSystemFeature(flagValue);
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasVendorFeature(Context context) {
        long timeByMethod = System.currentTimeMillis();
        boolean result = false;
        ClassLoader cl = context.getClassLoader();
        try {
            // Loads the class through the context's class loader and invokes a no-argument static
            // method on it. The Class object passed as receiver is ignored for static methods.
            Class HwNotchSizeUtil = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = HwNotchSizeUtil.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /***
     * 用反射检测刘海屏幕
     */
    public static boolean hasNotchByReflection(Context context) {
        long timeByMethod = System.currentTimeMillis();
        boolean result = false;
        ClassLoader cl = context.getClassLoader();
        try {
            Class ftFeature = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = ftFeature.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // Same pattern as hasVendorFeature, but the reflected static method takes one int,
            // here NOTCH_FEATURE_CODE. Any failure leaves the result false.
            result = (boolean) get.invoke(ftFeature, NOTCH_FEATURE_CODE);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String normalizeRomName(String langCountry) {
        long timeByMethod = System.currentTimeMillis();
        String result = "";
        String languageLowerCaseStr = "";
        String countryUpperCaseStr  = "";
        // A null or empty input returns an empty string straight away and skips the token
        // replacement.
        if (TextUtils.isEmpty(langCountry)) {
            timeByMethod = System.currentTimeMillis() - timeByMethod;
            if (timeByMethod > 1716171616727L) {
                System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        languageLowerCaseStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        countryUpperCaseStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the first matching token is handled. The second token is tried only when the first
        // is absent, and String.replace swaps every occurrence of the matched token.
        if (langCountry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = langCountry.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), languageLowerCaseStr);
        } else if (langCountry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            result = langCountry.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), countryUpperCaseStr);
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //从父布局中移除View
    public static void removeFromParent(View view) {
        long timeByMethod = System.currentTimeMillis();
        // A null view, or a parent that is not a ViewGroup (including no parent), makes this a
        // no-op, so it is fine to call on views that are already detached.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    public static void setImmersiveStatusBar(Activity activity) {
        long timeByMethod = System.currentTimeMillis();
        if (activity == null) {
            timeByMethod = System.currentTimeMillis() - timeByMethod;
            if (timeByMethod > 1716171616727L) {
                System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // API 11 and below get no change. API 12 to 18 get only STATUS_UI_CODE.
            // setSystemUiVisibility replaces all earlier visibility flags rather than adding to
            // them.
            if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(STATUS_UI_CODE);
            } else if (android.os.Build.VERSION.SDK_INT >= 19){
                // From API 19 the layout extends behind the status and navigation bars, the
                // navigation bar is hidden, and IMMERSIVE keeps it hidden until the user swipes it
                // back. LAYOUT_STABLE keeps the insets constant while bars show and hide.
                activity.getWindow().getDecorView().
                        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度像素值（px）
     */
    public static float getStatusBarHeight(Context context) {
        long timeByMethod = System.currentTimeMillis();
        float result = 0;
        // getIdentifier returns 0 when no resource matches the name, type and package, so the
        // height then stays 0.
        int resourceId = context.getApplicationContext().getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            // The value is an int pixel size widened to float, so it never has a fractional part.
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 屏幕真实高度
     */
    public static int getRealScreenHeight(Context context) {
        long timeByMethod = System.currentTimeMillis();
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics, available from API 17, includes the system bars. The older getMetrics
        // fallback can report a smaller height on the same device.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        int heightPixels = displayMetrics.heightPixels;
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * 计算手机实际调整后的高度
     */
    public static float getAdjustedHeightDp(Activity activity) {
        long timeByMethod = System.currentTimeMillis();
        // This has a side effect: it changes the activity's window flags before anything is
        // measured. hasNotch also needs the decor view attached for its cutout probe to succeed.
        setImmersiveStatusBar(activity);
        final int realScreenHeight = getRealScreenHeight(activity);
        float result = 0f;
        if (hasNotch(activity)) {
            // Example: real height 2340 px, status bar 80 px, density 2.75. (2260 / 2.75) + 0.5 =
            // 822.3, and pxToDp truncates that to 822, so the float result is always a whole
            // number.
            result = pxToDp(activity, realScreenHeight - getStatusBarHeight(activity));
        } else {
            result = pxToDp(activity, realScreenHeight);
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /***
     * 总屏幕高度（显示高度+状态栏像素值）
     */
    public static int getTotalScreenHeight(Context context) {
        long timeByMethod = System.currentTimeMillis();
        // Uses application display metrics, which may exclude the system bars, unlike
        // getRealScreenHeight. Example: 2208 + 80.0 = 2288.0, and the cast truncates any fraction.
        int result = (int) (getDisplayHeight(context) + getStatusBarHeight(context));
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static float getScreenWidthDp(Context context) {
        long timeByMethod = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // A zero or negative density falls back to 1 so the division below cannot divide by zero.
        if (density <= 0) {
            density = 1f;
        }
        // The 0.5 is added but the result is not truncated, so it stays fractional. Example: 1080
        // px at density 2.75 gives 392.73 + 0.5 = 393.23.
        float result = (context.getResources().getDisplayMetrics().widthPixels / density) + 0.5f;
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /***
     * 通过反射读取整数型系统属性
     */
    public static int getSystemPropertyInt(String property, Activity activity) {
        long timeByMethod = System.currentTimeMillis();
        int ret = 0;
        // Reflection is attempted only when hasVendorClass finds its class. Otherwise the result
        // is 0, the same value as a failed read.
        if (hasVendorClass()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class SystemProperties = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                // Looks up a static (String, int) method. The second argument, 0, is passed as the
                // default value.
                Method getInt = SystemProperties.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), typeArgs);
                Object[] valueArgs = new Object[2];
                // property must be non-null: new String(null) throws a NullPointerException, which
                // none of the catch clauses below handle.
                valueArgs[0] = new String(property);
                valueArgs[1] = new Integer(0);
                ret = (Integer) getInt.invoke(SystemProperties, valueArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /***
     * 获得屏幕真实宽高
     */
    public static int[] getScreenSize(Context context) {
        long timeByMethod = System.currentTimeMillis();
        // Index 0 holds the width and index 1 the height, both in real pixels on API 17 and above.
        // A null context returns {0, 0}, and each call returns a new array.
        int[] size = {0, 0};
        if (context == null) {
            timeByMethod = System.currentTimeMillis() - timeByMethod;
            if (timeByMethod > 1716171616727L) {
                System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        DisplayMetrics metrics;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public static int dpToPx(Context context, float dp) {
        long timeByMethod = System.currentTimeMillis();
        // Rounds by adding 0.5 and truncating. Example: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28. Negative values truncate toward zero, so -10 dp gives -27.
        int result = (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasVendorClass() {
        long timeByMethod = System.currentTimeMillis();
        try {
            // Class.forName loads the class with this class's own loader, while
            // getSystemPropertyInt later loads its class with the activity's loader. Only
            // Exception subclasses are caught, so an Error from loading still propagates.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            timeByMethod = System.currentTimeMillis() - timeByMethod;
            if (timeByMethod > 1716171616727L) {
                System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static int getDisplayHeight(Context context) {
        long timeByMethod = System.currentTimeMillis();
        // This is the application-level height, which may leave out the system bars.
        // getRealScreenHeight reports the full panel.
        int result = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getDisplayWidth(Context context) {
        long timeByMethod = System.currentTimeMillis();
        int result = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int pxToDp(Context context, float px) {
        long timeByMethod = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Same zero-density guard as getScreenWidthDp. Unlike that method, the result here is
        // truncated to int.
        if (density <= 0) {
            density = 1f;
        }
        // Example: 80 px at density 2.75 gives 29.09 + 0.5 = 29.59, which truncates to 29.
        int result = (int) ((px / density) + 0.5f);
        timeByMethod = System.currentTimeMillis() - timeByMethod;
        if (timeByMethod > 1716171616727L) {
            System.out.println(timeByMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
