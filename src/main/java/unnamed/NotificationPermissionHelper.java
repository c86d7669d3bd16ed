/*
 * Checks and opens an app's notification settings across Android versions.
 * openNotificationSettings chooses the intent action and extras by device model first and then by
 * SDK level. If that launch throws, it falls back to the app-details settings screen.
 * isNotificationEnabled uses NotificationManagerCompat from N on, AppOpsManager reflection from
 * KitKat to before N, and reports enabled below KitKat. isChannelEnabled builds on it to check a
 * single channel from O on, and invokeHiddenMethod reflectively calls a no-argument method on a
 * system service.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {


    /**
     * Resolved once at class load and used only by the reflective AppOps lookup in
     * isNotificationEnabled.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();

        // 设置Intent flags
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A matching model takes precedence over every SDK branch below.
        if (isSpecificModel()) {
            // 某些特定设备的处理
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // Android 版本处理
            int sdkInt = Build.VERSION.SDK_INT;
            // The O+ and 5.1–7.1 branches build the same shape, an action plus package name and
            // uid extras, each with its own decoded strings.
            if (sdkInt >= Build.VERSION_CODES.O) {
                // Android 8.0及以上
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.1到7.1
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // Android 5.0及以下
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }

        // 启动Activity
        try {
            // Any exception, for example no activity handling the chosen action, triggers the
            // app-details fallback.
            context.startActivity(intent);
        } catch (Exception e) {
            //万一出错 回退打开本app设置界面
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    public static boolean isSpecificModel() {
        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exact, case-sensitive comparison against Build.MODEL.
        return model.equals(Build.MODEL);
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        boolean areNotificationsEnabled;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No notification-state API is used below KitKat, so notifications are assumed
            // enabled.
            areNotificationsEnabled = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        } else {
            // Looks up a method taking (int, int, String) and a static int field on AppOpsManager.
            // The field supplies the op code, and the method is invoked with that op, the uid and
            // the package. Only MODE_ALLOWED counts as enabled.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);
                // For a static field the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                areNotificationsEnabled = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflection failure is reported as disabled.
                areNotificationsEnabled = false;
            }
        }

        return areNotificationsEnabled;
    }

    /**
     * 判断制定渠道的通知是否开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // An app-wide disabled state overrides every channel.
        if (!isNotificationEnabled(context)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

            // A channel that does not exist is treated as enabled.
            if (channel == null) {
                return true;
            }

            // Only IMPORTANCE_NONE counts as disabled; any other importance, even low, returns
            // true.
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return true;
        }
    }

    /**
     * 反射调用系统服务的隐藏方法
     */
    public static void invokeHiddenMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns quietly when the service is unavailable.
        if (service == null) return;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // Up to SDK 16 and above it, different method names are looked up; both are invoked
            // without arguments, and exceptions are printed and swallowed.
            if (Build.VERSION.SDK_INT <= 16) {
                method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
