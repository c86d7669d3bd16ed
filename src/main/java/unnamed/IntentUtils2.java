/*
 * Starts activities from URIs, package names and ready-made intents, turning any exception from
 * the launch into a printed stack trace and a false return instead of a crash. openUri and
 * openScheme build an intent with a decoded action, mark it FLAG_ACTIVITY_NEW_TASK and pass it to
 * startActivitySafely. openPresetUri also launches through startActivitySafely. launchApp and
 * startActivityForResultSafely wrap their own launch calls in the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Intent工具类
 * 用于安全地打开uri、启动应用和Activity。
 */
public class IntentUtils2 {

    public static void openPresetUri(Context context) {
        String uriText = StringDecoder.decode(      new byte[]{}, new byte[]{});
        Intent intent = new Intent(
                StringDecoder.decode(          new byte[]{}, new byte[]{}),
                Uri.parse(uriText));
        // openScheme runs only when startActivitySafely reports false, meaning the preset URI
        // launch threw.
        if (!startActivitySafely(context, intent)) {
            openScheme(context, StringDecoder.decode(          new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开指定的uri
     *
     * @return 是否成功
     */
    public static boolean openUri(Context context, String deeplink) {
        // A null context or a null or empty deeplink returns false without trying to launch
        // anything.
        if (context != null && !TextUtils.isEmpty(deeplink)) {
            Uri uri = Uri.parse(deeplink);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(      new byte[]{}, new byte[]{}),
                        uri);
                // NEW_TASK is what lets startActivity work from a non-Activity context such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startActivitySafely(context, intent);
            }
        }
        return false;
    }

    /**
     * Any exception thrown while resolving or starting the package's launch intent is caught,
     * printed and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only means startActivity returned without throwing; it does not confirm that the target
     * screen actually opened.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openScheme(Context context, String scheme) {
        if (context != null && !TextUtils.isEmpty(scheme)) {
            // The decoded prefix is put in front of scheme to form the URI, so callers pass only
            // the part after it.
            Uri uri = Uri.parse(StringDecoder.decode(      new byte[]{}, new byte[]{}) + scheme);
            Intent intent = new Intent(StringDecoder.decode(      new byte[]{}, new byte[]{}),
                    uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    /**
     * Follows the same catch-and-return-false contract as startActivitySafely, but the result
     * comes back to activity under requestCode.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void warmUpStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void initStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void sendFormatted(String sid, String sl2, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
        String pattern = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // sid is URL-encoded with a decoded charset name before formatting, and any encoding or
        // formatting exception is swallowed.
        try {
            String.format(
                    pattern,
                    URLEncoder.encode(sid, StringDecoder.decode(      new byte[]{}, new byte[]{})),
                    sl2,
                    b1, b2, b3, b4, b5);
        } catch (Exception ignored) {
        }
    }

}
