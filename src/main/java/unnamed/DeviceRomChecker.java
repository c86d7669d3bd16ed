/*
 * Reads a ROM name and a ROM version once, when the class loads, and offers static checks that
 * compare them, and also the Build brand, manufacturer, model and board, against fixed keywords.
 * Below Android O a properties file under the system root is loaded first, and readProperty uses
 * it before falling back to a system-properties getter found through reflection. The version
 * checks pull a version substring out with a pattern, split it into numbers and combine the result
 * with isSpecialBoard. Other helpers query an app op through reflection and keep a screen-size
 * check in two static flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomChecker {

    private static final String reservedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String[] specialBoards = {};

    private static final String versionKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The brand is lowercased once at class load, so every brand check compares in lower case and
     * its keyword must be lower case to match.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * These are set only by the static block and stay null if the lookup fails, so the checks that
     * read them must handle null.
     */
    private static String romName;
    private static String romVersion;
    /**
     * Together these two flags form a lazy cache: largeScreenResult holds a real value only once
     * largeScreenCached is true.
     */
    private static boolean largeScreenCached = false;
    private static boolean largeScreenResult = false;

    static {
        final Properties props = new Properties();
        // Below Android O the properties file under the system root is read directly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The stream is declared outside the try so the finally block can close it.
            FileInputStream fileInputStream = null;
            try {
                final File e = new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                fileInputStream = new FileInputStream(e);
                props.load(fileInputStream);
            } catch (Exception e) {
                // A failure here is only logged, so props stays empty and every key falls through
                // to the reflective getter.
                Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                CommonUtils.closeQuietly(fileInputStream);
            }
        }
        try {
            // The class and its getter, which takes one String, are found by name at runtime
            // instead of being linked at compile time.
            Class<?> systemProperties = Class.forName(StringDecoder.decode(new byte[]{80, 92, 85, 67, 93, 93, 85, 27, 87, 68, 31, 97, 72, 66, 70, 81, 92, 101, 74, 88, 65, 87, 67, 69, 91, 81, 66}, new byte[]{}));
            Method getMethod = systemProperties.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);

            // readProperty swallows its own errors, so only the class or method lookup can throw
            // here. If it does, both fields stay null even when the properties file held the keys.
            romName = readProperty(props, getMethod, StringDecoder.decode(new byte[]{67, 93, 31, 92, 91, 65, 88, 27, 77, 94, 31, 68, 84, 67, 65, 93, 94, 91, 22, 89, 80, 95, 84}, new byte[]{}));
            romVersion = readProperty(props, getMethod, StringDecoder.decode(new byte[]{67, 93, 31, 83, 71, 93, 93, 81, 22, 83, 88, 65, 65, 93, 83, 77, 31, 92, 92}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isRomTagMatchA() {
        // equals is called on the constant, so a null romName gives false and no exception.
        // romName is lowercased, so the constant must be lower case too.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isManufacturerMatch() {
        // The manufacturer is lowercased on each call, unlike the brand, which is cached.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContains() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomTagMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean isLargeHeap(Context c) {
        // From KitKat on the app op is queried; before that an application flag is checked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the answer comes only from checkAppOp with op 24. On older versions
            // one bit of the application flags is tested, and any exception gives false.
            return checkAppOp(c, 24);
        } else {
            try {
                return (c.getApplicationInfo().flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static boolean modelContains() {
        // The null check comes before toLowerCase, so a missing model gives false instead of
        // throwing.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeyword);
    }

    public static boolean isRomTagMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context c, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The service is fetched by name, and a method taking an op, a uid and a package name
            // is invoked on it. A null manager, a missing method or a failed cast is caught, so
            // the result is false.
            final AppOpsManager appOpsManager = (AppOpsManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                final Class<?> cls = appOpsManager.getClass();
                final Method method = cls.getDeclaredMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class,
                        int.class,
                        String.class
                );
                final Object result = method.invoke(appOpsManager, op, Binder.getCallingUid(), c.getPackageName());
                // Only MODE_ALLOWED counts as true. Any other mode returns false.
                return (Integer) result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hasVersionMatch() {
        // This is a substring test, so the keyword can appear anywhere in the lowercased version
        // string.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionKeyword);
    }

    public static boolean isRomTagMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandKeywordMatch() {
        return brand.contains(brandKeyword);
    }

    public static boolean modelContainsB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordB);
    }

    public static boolean isRomTagMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandContainsAny1() {
        // This is true when the brand contains either of the two keywords.
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContainsAny2() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSpecialBoard() {
        // The board test is an exact match against the list, and it is ORed with the version
        // keyword test.
        return boardMatches(specialBoards) || hasVersionMatch();
    }

    @Nullable
    private static String readProperty(Properties props, Method getMethod, String key) {
        // A value in the file takes precedence. The reflective getter is tried only when the key
        // is absent, and its errors leave prop null.
        String prop = props.getProperty(key);
        if (prop == null) {
            try {
                prop = (String) getMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // Null passes through unchanged, and any other value is lowercased so that callers can
        // compare case-insensitively.
        return prop == null ? prop : prop.toLowerCase();
    }
    
    public static boolean isVersionSupported() {
        // This starts true, so an empty version, no pattern match, or a match that does not split
        // into exactly three parts counts as supported. The result is still gated by
        // isSpecialBoard.
        boolean versionSupport = true;
        if (romVersion != null && !romVersion.equals("")) {
            final Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                final String matchedVersion = matcher.group();
                if (matchedVersion != null && !matchedVersion.equals("")) {
                    final String[] array = matchedVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (array.length == 3) {
                        final int v1 = Integer.parseInt(array[0]);
                        // For example, "4.9.9" gives false because 4 < 5, and "6.0.0" gives true.
                        // Within 5, "5.1.9" is false (1 < 2), "5.2.3" is false (3 < 4) and "5.2.4"
                        // is true. A non-numeric part makes parseInt throw to the caller.
                        if (v1 >= 5) {
                            if (v1 == 5) {
                                final int v2 = Integer.parseInt(array[1]);
                                if (v2 < 2 || v2 == 2 && Integer.parseInt(array[2]) < 4) {
                                    versionSupport = false;
                                }
                            }
                        } else {
                            versionSupport = false;
                        }
                    }
                }
            }
        }
        return isSpecialBoard() && versionSupport;
    }

    private static boolean isLargeScreen(Context context) {
        // The masked size is compared as a number, so both LARGE and XLARGE pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean boardMatches(String[] boards) {
        // A null board never matches.
        if (Build.BOARD == null) {
            return false;
        } else {
            final boolean hasMatched = false;
            // The match is exact and case-sensitive, and the first hit returns true at once.
            for (String item : boards) {
                if (Build.BOARD.equals(item)) {
                    return true;
                }
            }
            return hasMatched;
        }
    }

    public static boolean isVersionBelowEight() {
        boolean v = false;
        if (romVersion != null && !romVersion.equals("")) {
            final Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Matcher matcher = pattern.matcher(romVersion);
            if (matcher.find()) {
                final String matchedVersion = matcher.group();
                if (matchedVersion != null && !matchedVersion.equals("")) {
                    final String[] array = matchedVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the first part is checked. For example, "7.1.2" gives 7 < 8, so true,
                    // while "8.0" gives false. A non-numeric first part makes parseInt throw.
                    if (array.length >= 1 && Integer.parseInt(array[0]) < 8) {
                        v = true;
                    }
                }
            }
        }
        return isSpecialBoard() && v;
    }

    public static boolean isLargeScreenCached(Context c) {
        // After the first call the stored result is returned and the Context is ignored, so a
        // later configuration change does not show here.
        if (largeScreenCached) {
            return largeScreenResult;
        }
        largeScreenResult = isLargeScreen(c);
        largeScreenCached = true;
        return largeScreenResult;
    }
}
