/*
 * Static helpers that read device, network, locale, screen and clipboard state from Android system
 * services, plus environment checks that turn DeviceRomChecker results into status codes. Every
 * system-service name, format string, permission and reflective name is produced at call time by
 * StringDecoder.decode instead of a literal. Static fields cache the device id and the status bar
 * height, so later calls reuse the first successful lookup; these caches are shared by all callers
 * without synchronization. Most lookups catch their own exceptions and return an empty, null or
 * default value instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {
    /**
     * Status codes returned by getEnvironmentStatus; of these, only STATUS_ROOTED, STATUS_EMULATOR
     * and STATUS_NORMAL are produced by the code in this class.
     */
    public static final int STATUS_ROOTED = 2;
    public static final int STATUS_DEBUG = 5;
    public static final int STATUS_HOOKED = 6;
    public static final int STATUS_PROXY = 4;
    public static final int STATUS_EMULATOR = 3;
    public static final int STATUS_NORMAL = 1;

    /**
     * Null means not yet known; once getDeviceId stores a non-null id, later calls return it
     * without touching TelephonyManager again.
     */
    private static String cachedDeviceId = null;
    private static String cachedSimOperator = "";
    /**
     * -1 marks the height as not yet read; it stays -1 for as long as the reflective lookup in
     * getStatusBarHeight fails.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Starts from a decoded default and replaces it with TelephonyManager.getSimOperator(); a null
     * context keeps the default, and any Throwable, such as a null service, is swallowed so the
     * value assigned so far is returned.
     */
    public static String getSimOperator3(Context context) {
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                operator = telephonyManager.getSimOperator();

            } catch (Throwable throwable) {
            }
        }

        return operator;
    }

    public static String getDeviceId(Context context) {
        String deviceId = "";

        // The hardware id is read only below API 29 and only while AppSettings holds no stored
        // value; in every other case the empty string is returned.
        if (android.os.Build.VERSION.SDK_INT < 29 && !AppSettings.getInstance().hasStoredValue()) {
            if (cachedDeviceId != null) {
                return cachedDeviceId;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The read happens only when the decoded permission is granted; without it the cached
            // value is returned, which may still be null.
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }

            return cachedDeviceId;
        }

        return deviceId;
    }

    public static void applyStatusBarHeight(Context context, View view) {
        // Runs only on KitKat and later, and a view with no layout params is left unchanged; if
        // the height lookup failed, -1 is assigned, which Android treats as MATCH_PARENT.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams para = view.getLayoutParams();

            int statusBarHeight = getStatusBarHeight(context);
            if (para != null) {
                para.height = statusBarHeight;
                view.setLayoutParams(para);
            }

        }
    }

    /**
     * Looks the service up through the application context; the result is true only when an active
     * network exists and reports connected. Only NoSuchFieldError is caught, so other exceptions
     * reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                result = (networkInfo != null && networkInfo.isConnected());
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Prefers the SIM country ISO paired with the default locale's language, both lowercased and
     * joined by a decoded format string.
     */
    public static String getLocaleTag(Context context) {
        String localeTag = null;
        Locale locale = Locale.getDefault();

        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != telManager) {
                localeTag = telManager.getSimCountryIso();
                if (localeTag != null && !localeTag.equals("")) {
                    localeTag = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            localeTag.toLowerCase());
                }
            }
        } catch (Throwable t) {

        }

        // Falls back to the default locale's own language and country when the SIM gave nothing or
        // the lookup threw.
        if (localeTag == null || localeTag.equals("")) {

            localeTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        return localeTag == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : localeTag;
    }

    /**
     * Short standard-time name (daylight argument false) of the default zone, localized for the
     * default locale.
     */
    public static String getTimeZoneName() {
        TimeZone timezone = TimeZone.getDefault();
        return timezone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Returns the cached pixel height once it is known.
     */
    public static int getStatusBarHeight(Context context) {
        if (DeviceInfo2.cachedStatusBarHeight != -1) {
            return DeviceInfo2.cachedStatusBarHeight;
        }

        try {
            // Loads a class by decoded name, instantiates it, reads a decoded public field and
            // parses its value as a resource id, which the context's resources then convert to
            // pixels.
            Class<?> statusBarClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object object = statusBarClass.newInstance();

            Field feild = statusBarClass
                    .getField(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            int statusBarHeightResourceId = Integer.parseInt(feild.get(object).toString());
            DeviceInfo2.cachedStatusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightResourceId);
        } catch (Exception ec) {
            ec.printStackTrace();
        }

        return DeviceInfo2.cachedStatusBarHeight;
    }

    /**
     * The context is not used; the value comes from the config service of the ComponentManager
     * singleton.
     */
    public static String getComponentInfo(Context context) {
        return ComponentManager.Companion.getInstance()
                .getConfigService().getComponentInfo();
    }

    /**
     * Returns the zone ID rather than a display name.
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * Maps the active network to one of several decoded labels: Wi-Fi, the GPRS/EDGE-era subtypes,
     * the UMTS/HSPA-era subtypes, any other mobile subtype, and any other connection type; with no
     * active network the result is an empty string.
     */
    public static String getNetworkType(Context context) {
        String netType = "";

        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo connManagerInfo = connManager.getActiveNetworkInfo();

            if (connManagerInfo != null) {
                if (connManagerInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }

                else if (connManagerInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subNetType = connManagerInfo.getSubtype();
                    // Subtypes not listed, including newer ones, fall to the default label.
                    switch (subNetType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:

                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});

                            break;

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:

                            netType = StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            break;

                        default:

                            netType = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            break;
                    }
                } else {

                    netType = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }

            } else {
                netType = "";
            }
        } catch (Exception e) {
            // Exceptions, for example a null ConnectivityManager, are printed and the empty string
            // is returned.
            e.printStackTrace();
        }

        return netType;
    }

    /**
     * A null result from getSimCountryIso throws inside the try, so it is handled like an empty
     * value and leads to the locale fallback.
     */
    public static String getSimCountry(Context context) {
        String simCountryStr = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                simCountryStr = telephonyManager.getSimCountryIso().toLowerCase();
            }

        } catch (Throwable throwable) {
        }

        // Example: an empty SIM value with a default locale whose country is "DE" yields "de".
        if (simCountryStr == null || simCountryStr.equals("")) {
            simCountryStr = Locale.getDefault().getCountry().toLowerCase();
        }

        return simCountryStr;
    }

    /**
     * Looks up a resource identifier by decoded name, type and package; 0 means the resource is
     * absent and the method returns 0.
     */
    public static int getNavBarHeight(Context context) {
        int result = 0;
        int resourceId = 0;

        int rid = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (rid != 0) {
            // When the first resource exists, a second decoded lookup supplies the dimension that
            // is converted to pixels.
            resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return result;
        }
    }

    public static void requestPhonePermission(Activity activity) {
        if (activity != null) {
            // Runtime permissions exist only from Android 6.0, so nothing is requested below it or
            // when the decoded permission is already granted; request code is 0.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[] {
                            },
                            0);
                }
            }
        }
    }

    /**
     * Width comes first, then a decoded separator, then height, all in pixels of the default
     * display; for example 1080 by 1920 gives "1080", the separator, then "1920".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;
        final int height = dm.heightPixels;

        return new StringBuilder(String.valueOf(width))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(height).toString();
    }

    /**
     * Reflectively calls a two-String method on a decoded class, passing methodName and then
     * defaultValue, and returns its String result; any reflection failure or a non-String result
     * makes it return defaultValue.
     */
    private static String callStaticStringMethod(String methodName, String defaultValue) {
        try {
            Class<?> classType = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method getMethod = classType.getMethod(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    new Class<?>[] { String.class,
                                     String.class });

            // The receiver argument is ignored when the invoked method is static.
            String value = (String) getMethod.invoke(classType,
                    new Object[] {
                            methodName, defaultValue
                    });
            return value;
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Reads text through the legacy ClipboardManager.getText API; returns null when the clipboard
     * holds none or when any exception occurs.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence result = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Pixel width of the default display via Display.getWidth().
        int width = windowManager.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Replaces the clipboard content with clipText as plain text; nothing is caught here, so a
     * null context or service throws.
     */
    public static void copyToClipboard(Context context, String clipText) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        clipboard.setText(clipText);
    }

    /**
     * True only when an active network is connected and its type is Wi-Fi; a null context, missing
     * service or exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;

        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        result = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Checks run in order, so a manufacturer match yields STATUS_ROOTED even when the brand check
     * would also match; a brand match alone yields STATUS_EMULATOR, otherwise STATUS_NORMAL.
     */
    public static int getEnvironmentStatus() {
        if (DeviceRomChecker.isManufacturerMatch()) {
            return STATUS_ROOTED;
        } else if (DeviceRomChecker.brandContainsAny2()) {
            return STATUS_EMULATOR;
        } else {
            return STATUS_NORMAL;
        }

    }

    public static boolean isEnvironmentAbnormal() {

        // True if any of the seven DeviceRomChecker predicates holds; evaluation stops at the
        // first true one, so later checks are skipped.
        return DeviceRomChecker.brandContains() || DeviceRomChecker.brandContainsAny1()
                || DeviceRomChecker.isSpecialBoard() || DeviceRomChecker.brandContainsAny2()
                || DeviceRomChecker.modelContains()
                || DeviceRomChecker.modelContainsB() || DeviceRomChecker.isManufacturerMatch();
    }

    /** Whether a notification's small icon may be in colour: before Android 5.0; later ones show it as a white silhouette. */
    public static boolean isColorIconSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
