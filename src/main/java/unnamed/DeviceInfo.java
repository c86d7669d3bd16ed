/*
 * Reads device, network, screen, package, telephony and location facts from Android system
 * services for the rest of the SDK, and keeps several of them in static fields so that later calls
 * skip the system query. Most static methods note a start time and, before each return, print the
 * elapsed time with a decoded suffix when it passes a fixed threshold. Identity values flow
 * through getUniqueId, which tries a preset id, then (in debug) getIdWithFallback and
 * ClipboardTokenReader, then getAndroidId. User agents arrive in two steps: initUserAgent posts a
 * one-time task through HandlerUtils that fills the fields via the setters, and the getters return
 * null until that task has run. A singleton instance also answers ad-cache questions from the
 * configuration in AdConfigCache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * All state below is static and shared by every caller in the process; a field counts as filled
 * only under the rule noted on it, and a value that fails that rule is fetched again on the next
 * call.
 */
public class DeviceInfo {
    /**
     * Holds longitude then latitude, written only when getLocation finds a fix; while null, each
     * call queries the location service again.
     */
    private static double[] cachedLocation;
    /**
     * Shared by getAndroidId and getUniqueId; getAndroidId stores whatever the settings read
     * returned, so a null read leaves it null and the next call reads again.
     */
    private static String androidId;
    /**
     * Set as soon as initUserAgent posts its task, before the task has run, and never cleared
     * here, so later calls post nothing.
     */
    private static boolean userAgentScheduled;
    /**
     * 0 means not yet known; getFirstInstallTime keeps querying the package manager until it reads
     * a positive value.
     */
    private static long firstInstallTime;
    /**
     * Written by the task from initUserAgent through setUserAgent; null before that task has
     * completed.
     */
    private static String userAgent;
    public static final boolean isAtLeastKitKat;
    /**
     * Meaningful only once largeScreenChecked is true; before that it is just the default false.
     */
    private static boolean largeScreenFlag;
    private static boolean largeScreenChecked;
    /**
     * Written by the same task as userAgent, from a system property, just before userAgent is set.
     */
    private static String systemUserAgent;
    /**
     * null means not fetched; any non-null result, including "", is kept for the rest of the
     * process by getMacAddress.
     */
    private static String cachedMacAddress = null;
    /**
     * null means not fetched; getImei keeps "" or a real value and serves it on later calls
     * without asking the system again.
     */
    private static String cachedImei = null;


    static {
        // Fixed once at class load from the running device's API level, 19 or higher giving true.
        isAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    }

    /** The device's address on the network it is connected to (mobile or Wi-Fi), or null. */
    public String getIp() {
        return NetworkAddressUtils.getLocalIpAddress();
    }

    /**
     * The gate uses this app's targetSdkVersion, not the device's API level: an app targeting 29
     * or higher logs a warning and gets the default without any telephony query, whatever the
     * device runs.
     */
    public static String getSubscriberId2(Context context) {
        // Start of the elapsed-time measurement; every return path below prints against it, and
        // the same pattern recurs in most methods of this class.
        long curTime = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            SdkLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            String _uid = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            long consumer3 = System.currentTimeMillis() - curTime;
            if (consumer3 > 1716171617435L) {
                System.out.println(consumer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _uid;
        }
        // Reached both by the target-SDK branch and when the permission is missing, so callers
        // cannot tell these two cases apart from the result.
        String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        long consumer2 = System.currentTimeMillis() - curTime;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Reads an integer secure setting under a decoded key, with 0 when the key is absent; any
     * nonzero value counts as on. Any Throwable from the resolver yields false.
     */
    public static boolean isAdbEnabled(Context context) {
        long start = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable ignored) {
            long consumer2 = System.currentTimeMillis() - start;
            if (consumer2 > 1716171617435L) {
                System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Fills DisplayMetrics from the default display of the WindowManager service and joins width
     * and height with a decoded separator; a 1080 by 2340 display gives "1080", the separator,
     * then "2340". The values follow the current orientation, so a rotated device swaps them.
     */
    public static String getScreenSize(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String widthPixels = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long consumer5 = System.currentTimeMillis() - start;
        if (consumer5 > 1716171617435L) {
            System.out.println(consumer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return widthPixels;
    }

    /**
     * A null context or a missing ConnectivityManager gives false; otherwise true only when an
     * active network exists and reports connected. Exceptions are printed and also give false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean net_status = false;
        long start = System.currentTimeMillis() ;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    net_status = info != null && info.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long consumer6 = System.currentTimeMillis() - start;
        if (consumer6 > 1716171617435L) {
            System.out.println(consumer6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return net_status;
    }

    /**
     * Trims Build.MANUFACTURER (a decoded fallback stands in for null) and compares it without
     * case against a decoded name. Calling equalsIgnoreCase on the decoded constant keeps the
     * comparison on a value that is never null.
     */
    public static boolean isTargetManufacturer() {
        long start = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str != null) {
            str = str.trim();
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String h = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean l = h.equalsIgnoreCase(str);
        long consumer7 = System.currentTimeMillis() - start;
        if (consumer7 > 1716171617435L) {
            System.out.println(consumer7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Reports the processor count the runtime sees at the moment of the call.
     */
    public static int getCpuCount() {
        long start = System.currentTimeMillis();
        int l = Runtime.getRuntime().availableProcessors();
        long consumer8 = System.currentTimeMillis() - start;
        if (consumer8 > 1716171617435L) {
            System.out.println(consumer8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Same steps as isAdbEnabled but under its own decoded setting key: nonzero means on, absent
     * means 0, any Throwable gives false.
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        long start = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable ignored) {
            long consumer2 = System.currentTimeMillis() - start;
            if (consumer2 > 1716171617435L) {
                System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Same steps as isTargetManufacturer, each with its own decoded fallback and decoded name to
     * compare against.
     */
    public static boolean isTargetManufacturerAlt() {
        long start = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str != null) {
            str = str.trim();
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String h = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean l = h.equalsIgnoreCase(str);
        long consumer7 = System.currentTimeMillis() - start;
        if (consumer7 > 1716171617435L) {
            System.out.println(consumer7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Serves the cached address when present; otherwise picks a source by device API level: below
     * 23 the Wi-Fi connection info, exactly 23 a shell command, 24 and above the network
     * interfaces. On API 23, for example, getMacFromShell runs.
     */
    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        String str = cachedMacAddress;
        if (str != null) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        int api = Build.VERSION.SDK_INT;
        if (api < 23) {
            str = getWifiMacAddress(context);
        } else if (api < 24) {
            str = getMacFromShell();
        } else {
            str = getMacFromNetworkInterface();
        }
        // Only non-null results are cached: the shell and Wi-Fi paths can return null and are
        // tried again next call, while the network-interface path returns "" on failure and that
        // "" stays cached.
        if (str != null) {
            cachedMacAddress = str;
        }
        long consumer3 = System.currentTimeMillis() - start;
        if (consumer3 > 1716171617435L) {
            System.out.println(consumer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Expects the SdkInfo module to be registered, since its application is read without a null
     * check on the module. An empty or unreadable app identity gives false whatever the flag was.
     */
    public static boolean adjustFlagByLastChar(boolean flag) {
        long start = System.currentTimeMillis();
        Application application = ModuleRegistry.getModule(SdkInfo.class).getApplication();
        String app ;
        if (application == null) {
            app = "";
        } else {
            app = AppIdentity.read(application);
        }
        if (TextUtils.isEmpty(app)) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // Works on the char's numeric code: '7' (55, odd) leaves the flag as passed, '8' (56,
            // even) inverts it. A char is unsigned, so the remainder is always 0 or 1.
            char last = app.charAt(app.length() - 1);
            // An even last character inverts the flag
            if (last % 2 != 1) {
                flag = !flag;
            }
            // Logs the deciding character with a null tag through the chunked debug logger.
            SdkLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + last + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumer6 = System.currentTimeMillis() - start;
            if (consumer6 > 1716171617435L) {
                System.out.println(consumer6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }
    }

    /**
     * Tries the SIM country ISO first; a null or empty value, or any Throwable from the telephony
     * service, falls back to the default locale's country in lower case, so a SIM without a
     * country on a device set to en_US gives "us". The locale country can itself be "", so an
     * empty result is possible.
     */
    public static String getCountryCode(Context context) {
        long start = System.currentTimeMillis();
        String countryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryIso = tm.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (countryIso == null || countryIso.equals("")) {
            countryIso = Locale.getDefault().getCountry().toLowerCase();
        }
        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryIso;
    }

    /**
     * Height from the default display's metrics, in pixels for the current orientation.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        long consumer3 = System.currentTimeMillis() - start;
        if (consumer3 > 1716171617435L) {
            System.out.println(consumer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return heightPixels;
    }

    /**
     * Returns 0 when the package lookup throws, which callers cannot tell from a real version code
     * of 0.
     */
    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Formats language and SIM country through a decoded pattern, both lower-cased; with locale
     * language "en" and SIM country "gb" the pattern receives "en" and "gb". A null or empty SIM
     * country, or a Throwable, moves to the locale-only branch below.
     */
    public static String getLocaleString(Context context) {
        long start = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String result = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                result = tm.getSimCountryIso();
                if (result != null && !result.equals("")) {
                    result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }

        // Same pattern, now with the locale's own country, which may be "" for a language-only
        // locale.
        if (result == null || result.equals("")) {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (result == null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long consumer6 = System.currentTimeMillis() - start;
        if (consumer6 > 1716171617435L) {
            System.out.println(consumer6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 15 is Configuration.SCREENLAYOUT_SIZE_MASK; sizes 3 (LARGE) and 4 (XLARGE) pass, while
     * small, normal and undefined do not.
     */
    private static boolean computeLargeScreen(Context context) {
        long start = System.currentTimeMillis();
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * Either of two decoded providers being enabled is enough. The LocationManager from
     * getSystemService is used without a null check.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gpsEnabled = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean netEnabled = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLocationEnabled = gpsEnabled || netEnabled;
        long consumer4 = System.currentTimeMillis() - start;
        if (consumer4 > 1716171617435L) {
            System.out.println(consumer4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLocationEnabled;
    }

    /**
     * Three cases: a task already posted does nothing; neither user agent known posts the task;
     * one of them already set also does nothing. The task reads the system property first and the
     * WebView default second, so a Throwable from the WebView call leaves systemUserAgent set and
     * userAgent null.
     */
    public static void initUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        if (userAgentScheduled) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (userAgent == null && systemUserAgent == null) {
            HandlerUtils.execute(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        DeviceInfo.setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    long consumer = System.currentTimeMillis() - start;
                    if (consumer > 1716171617434L) {
                        System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });
            // Set right after posting rather than when the task finishes, so a second call made
            // before the task runs still does not post again.
            userAgentScheduled = true;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns null until the task posted by initUserAgent has stored a value, so callers must
     * tolerate null on early calls.
     */
    public static String getUserAgent() {
        long start = System.currentTimeMillis();
        String str = userAgent;
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Computed once per process from the first caller's context; later contexts are ignored even
     * if the configuration changes.
     */
    public static boolean isLargeScreen(Context context) {
        long start = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = largeScreenFlag;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            // The checked flag is raised before computing, so if computeLargeScreen throws, every
            // later call returns the default false without trying again.
            largeScreenChecked = true;
            largeScreenFlag = computeLargeScreen(context);
            long consumer2 = System.currentTimeMillis() - start;
            if (consumer2 > 1716171617435L) {
                System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return largeScreenFlag;
        }

    }

    /**
     * Reads PackageInfo.firstInstallTime, in milliseconds since the epoch, and caches it only in
     * effect when positive: a NameNotFoundException stores 0, which the check above treats as
     * unknown on the next call.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        long t = firstInstallTime;
        long installTime;
        if (t > 0L) {
            installTime = t;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        } else {
            installTime = 0L;
            PackageManager manager = context.getPackageManager();

            try {
                installTime = manager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            firstInstallTime = installTime;
            long consumer2 = System.currentTimeMillis() - start;
            if (consumer2 > 1716171617435L) {
                System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }

    }

    /**
     * Returns its argument, so a caller can store and use the value in one expression.
     */
    public static String setUserAgent(String userAgentNew) {
        long start = System.currentTimeMillis();
        userAgent = userAgentNew;
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgentNew;
    }

    /**
     * Order of sources: a non-empty preset id from SdkInfo; in debug mode the value from
     * getIdWithFallback, then ClipboardTokenReader.resolveValue, both keyed by SdkInfo's id key;
     * then the cached Android ID; then "" if the Android ID is disabled; finally a fresh read via
     * getAndroidId.
     */
    public static String getUniqueId(Context context) {
        long start = System.currentTimeMillis();
        SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
        if (sdkInfo != null) {
            String id = sdkInfo.getPresetId();
            if (!TextUtils.isEmpty(id)) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return id;
            }
        }

        String extId;
        if (sdkInfo != null && sdkInfo.isDebug()) {
            extId = getIdWithFallback(context, sdkInfo.getIdKey());
            if (!TextUtils.isEmpty(extId)) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return extId;
            }
            extId = ClipboardTokenReader.resolveValue(context, sdkInfo.getIdKey());
            if (!TextUtils.isEmpty(extId)) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return extId;
            }
        }

        // Checked here before calling getAndroidId so the disabled flag below is consulted only
        // when nothing is cached; an already cached Android ID wins even if the flag is now set.
        if (androidId != null) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else if (sdkInfo != null && sdkInfo.isAndroidIdDisabled()) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // The result may be null when the settings read returns nothing, and only a non-empty
            // value is written back to the shared cache.
            extId = getAndroidId(context);
            if (!TextUtils.isEmpty(extId)) {
                androidId = extId;
            }
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extId;
        }
    }

    /**
     * The cache path logs the stored value when it is non-empty and returns it; an empty cached
     * value is returned silently.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        String cached = cachedImei;
        if (cached != null) {
            String tag;
            if (!TextUtils.isEmpty(cached)) {
                tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(cachedImei);
                SdkLog.info(tag, builder.toString());
            }
            cached = cachedImei;
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        } else {
            String imei = null;
            // On devices below API 29 the module is dereferenced without a null check, so SdkInfo
            // must be registered before this runs there.
            SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= 29) {
                SdkLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                imei = "";
            } else if (!sdkInfo.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (apiLevel >= 26) {
                    imei = manager.getImei();
                } else {
                    imei = manager.getDeviceId();
                }

                if (imei == null) {
                    cachedImei = "";
                    SdkLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    SdkLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }
            } else {
                SdkLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Whatever imei holds is cached: the "" from API 29 and above stays for the process,
            // while null (switch on, permission missing or no id reported) leaves the cache null
            // so the next call tries again.
            cachedImei = imei;
            long consumer2 = System.currentTimeMillis() - start;
            if (consumer2 > 1716171617435L) {
                System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
    }

    /**
     * Returns "" when the package lookup throws, keeping callers off the exception path.
     */
    public static String getVersionName(Context context) {
        long start = System.currentTimeMillis();

        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception exception) {
            exception.printStackTrace();
            versionName = "";
        }
        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Delegates to PhoneUtils from the utilcode library; any Throwable from it is reported as a
     * ready SIM, that is true.
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();

        boolean isSimCardReady;
        try {
            isSimCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable ignored) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSimCardReady;
    }

    /**
     * Below API 19 the answer is always true. Otherwise the mode from the check just before the
     * comparison decides: 0 is AppOpsManager.MODE_ALLOWED, so ignored, errored or default modes
     * give false, as does any exception such as a failed package lookup.
     */
    public static boolean isAppOpAllowed(Context context) {
        long start = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < 19) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            int mode;
            try {
                ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsMgr.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appinfo.uid, appinfo.packageName);
                mode = appOpsMgr.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appinfo.uid, appinfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean isAppOpAllowed = (mode == 0);
            long consumer4 = System.currentTimeMillis() - start;
            if (consumer4 > 1716171617435L) {
                System.out.println(consumer4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isAppOpAllowed;
        }
    }

    /**
     * Returns null until the posted task has stored the system property value.
     */
    public static String getSystemUserAgent() {
        long start = System.currentTimeMillis();
        String str = systemUserAgent;
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Width from the default display's metrics, in pixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Failure of any kind here returns "" rather than null, which getMacAddress then caches; a
     * null interface list from getNetworkInterfaces ends up in the catch as well.
     */
    private static String getMacFromNetworkInterface() {
        long start = System.currentTimeMillis();
        String macAddress;
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();

            // Take the first interface with the wanted name; running out of interfaces throws and ends in the catch
            NetworkInterface nif;
            do {
                nif = all.nextElement();
                if (nif == null) {
                    long consumer4 = System.currentTimeMillis() - start;
                    if (consumer4 > 1716171617435L) {
                        System.out.println(consumer4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // An interface with the wanted name but no hardware address, as some virtual
            // interfaces have, gives "".
            byte[] macBytes = nif.getHardwareAddress();
            if (macBytes == null) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder buffer = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte goes through the decoded format pattern; the bytes appear in the order
                // the interface reports them.
                buffer.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            // Drops the final character of the joined text once at least one byte was formatted;
            // an empty address array skips this and yields "".
            if (!TextUtils.isEmpty(buffer)) {
                buffer.deleteCharAt(buffer.length() - 1);
            }

            macAddress = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long consumer6 = System.currentTimeMillis() - start;
            if (consumer6 > 1716171617435L) {
                System.out.println(consumer6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long consumer5 = System.currentTimeMillis() - start;
        if (consumer5 > 1716171617435L) {
            System.out.println(consumer5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Cached value first, then "" if SdkInfo disables the Android ID; otherwise reads a secure
     * setting string under a decoded key. A null context returns null and caches nothing.
     */
    public static String getAndroidId(Context context) {
        long start = System.currentTimeMillis();
        if (androidId != null) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else if (ModuleRegistry.getModule(SdkInfo.class) != null && ModuleRegistry.getModule(SdkInfo.class).isAndroidIdDisabled()) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String str = null;
            if (context != null) {
                str = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidId = str;
            }
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Serves the cached coordinates first; once a fix is found it is never refreshed within the
     * process.
     */
    public static double[] getLocation(Context context) {
        long start = System.currentTimeMillis();
        double[] location = cachedLocation;
        if (location != null) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and above, at least one of two decoded permissions must be granted;
                // both denied gives null without touching the location service.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                    long consumer = System.currentTimeMillis() - start;
                    if (consumer > 1716171617435L) {
                        System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            if (!isLocationEnabled(context)) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> providers = manager.getProviders(true);
                Location location2 = null;

                // Keep the most accurate last known fix across enabled providers
                for (String provider : providers) {
                    Location l = manager.getLastKnownLocation(provider);
                    // Smaller getAccuracy means a tighter radius in metres, so with fixes of 30
                    // and 12 the 12 m one is kept. A fix without accuracy reports 0.0 and so wins
                    // against any other.
                    if (l != null && (location2 == null || l.getAccuracy() < location2.getAccuracy())) {
                        location2 = l;
                    }
                }

                if (location2 != null) {
                    // Longitude comes first and latitude second; callers must read the array in
                    // that order.
                    double[] coords = new double[]{location2.getLongitude(), location2.getLatitude()};
                    cachedLocation = coords;
                    long consumer2 = System.currentTimeMillis() - start;
                    if (consumer2 > 1716171617435L) {
                        System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return coords;
                } else {
                    long consumer3 = System.currentTimeMillis() - start;
                    if (consumer3 > 1716171617435L) {
                        System.out.println(consumer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }
    }

    /**
     * An empty result means no active network or an exception. Type 1 is
     * ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; any other type takes the last decoded
     * label.
     */
    public static String getNetworkType(Context context) {
        long start = System.currentTimeMillis();
        String netType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == 1) {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});

                } else if (info.getType() == 0) {
                    // Subtypes are TelephonyManager network-type constants: 13 is
                    // NETWORK_TYPE_LTE, 1 and 2 are GPRS and EDGE, and the long group holds the
                    // others numbered 3 to 17 except 13 and 16.
                    switch (info.getSubtype()) {
                        case 13:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1:
                        case 2:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        // Unlisted subtypes, such as 16 or anything above 17, fall here, as does 0
                        // for an unknown subtype.
                        default:
                            netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }

        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Runs the parity rule with true: an odd last character of the app identity gives true, an
     * even one false, and an empty identity also false.
     */
    public static boolean isParityAdjusted() {
        long start = System.currentTimeMillis();
        boolean res = adjustFlagByLastChar(true);
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Starts from a decoded default, kept when the context is null or the telephony call throws;
     * otherwise the operator code TelephonyManager reports, which can be "" without a SIM.
     */
    public static String getSimOperator2(Context context) {
        long start = System.currentTimeMillis();
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = manager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }

        long consumer2 = System.currentTimeMillis() - start;
        if (consumer2 > 1716171617435L) {
            System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return operator;
    }

    /**
     * Returns its argument, like setUserAgent; called from the posted task before the WebView user
     * agent is set.
     */
    public static String setSystemUserAgent(String systemUserAgentNew) {
        long start = System.currentTimeMillis();
        systemUserAgent = systemUserAgentNew;
        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return systemUserAgentNew;
    }

    /**
     * Runs a decoded command with Runtime.exec and keeps the first output line, trimmed. No output
     * leaves null, as does an IOException, so getMacAddress will try again next call.
     */
    private static String getMacFromShell() {
        long start = System.currentTimeMillis();
        String mac = null;

        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // The first line of the command output holds the address
            String str = "";
            // str starts as "" so the first pass reads a line; the loop ends on the first non-null
            // line or, after a null read, on the next check.
            while (true) {
                if (str == null) {
                    break;
                }
                str = input.readLine();
                if (str != null) {
                    mac = str.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Same checks as isNetworkConnected plus the active network's type being 1,
     * ConnectivityManager.TYPE_WIFI; a connected mobile network therefore gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long start =System.currentTimeMillis();
        boolean net_status = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    net_status = info != null && info.isConnected() && info.getType() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long consumer = System.currentTimeMillis() - start;
        if (consumer > 1716171617435L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return net_status;
    }

    /**
     * The clipboard value for the key is preferred; when it is empty the provider value is tried,
     * and "" comes back when both are empty.
     */
    public static String getIdWithFallback(Context context, String param) {
        long start = System.currentTimeMillis();
        String id = ClipboardTokenReader.readClipboardValue(context, param);
        if (!TextUtils.isEmpty(id)) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return id;
        } else {
            id = ClipboardTokenReader.readProviderValue(context, param);
            if (!TextUtils.isEmpty(id)) {
                long consumer2 = System.currentTimeMillis() - start;
                if (consumer2 > 1716171617435L) {
                    System.out.println(consumer2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return id;
            } else {
                long consumer3 = System.currentTimeMillis() - start;
                if (consumer3 > 1716171617435L) {
                    System.out.println(consumer3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return "";
            }
        }
    }

    /**
     * A null context gives "", but missing connection info gives null; only the null case is
     * retried by getMacAddress, since "" is cached.
     */
    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long consumer = System.currentTimeMillis() - start;
            if (consumer > 1716171617435L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // The WifiManager is taken from the application context so the service does not hold
            // on to a shorter-lived context passed in.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo info = null;

            try {
                info = manager.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (info == null) {
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                String macAddress = info.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    // Upper-casing with Locale.ENGLISH keeps the result independent of the device
                    // language.
                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                }

                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1716171617435L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return macAddress;
            }
        }
    }

    /** The device's advertising id (the OAID the device reported), or "" before it is known. */
    public static String getIfa(Context context) {
        String oaid = SdkBootstrap.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Shares the firstInstallTime cache with getFirstInstallTime.
     */
    public static long getInstallTime(Context context) {
        return getFirstInstallTime(context);
    }

    /** Whether timings are logged: in debug builds. */
    public static boolean logTiming() {
        return DebugConfig.isDebug();
    }

    /**
     * Created eagerly at class load; the static helpers never use it, only the instance methods
     * below go through it.
     */
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    /** Whether ready loaders take the global cache time of the ad configuration. */
    public boolean isGlobalCacheTimeEnabled() {
        // A null configuration means no cache time, so false.
        AdConfig8 config = AdConfigCache.getConfig();
        return config != null && config.cacheTime > 0;
    }

    /** The most ready loaders a pool keeps: the bid cache limit of the ad configuration, no limit when unset. */
    public int getMaxPoolSize() {
        // With a bid cache limit of 5 pools keep 5 loaders; a limit of 0 or below, or no
        // configuration, yields Integer.MAX_VALUE.
        AdConfig8 config = AdConfigCache.getConfig();
        return config != null && config.bidCacheLimit > 0 ? config.bidCacheLimit : Integer.MAX_VALUE;
    }

    /** Whether bid results are cached: the ad configuration gives a bid cache time. */
    public boolean isCacheEnabled() {
        AdConfig8 config = AdConfigCache.getConfig();
        // False when no configuration is loaded or its bid cache time is 0 or below.
        return config != null && config.bidCacheTime > 0;
    }

    /** Whether the ad source is on the whitelist of the ad configuration. */
    public boolean isTrustedSource(String sourceId) {
        AdConfig8 config = AdConfigCache.getConfig();
        // A null configuration or a null whitelist gives false before contains runs.
        return config != null && config.whitelist != null && config.whitelist.contains(sourceId);
    }
}
