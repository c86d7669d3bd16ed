/*
 * Static helpers around Android's ActivityManager and PackageManager: posting a short-lived
 * notification, checking whether this app's process or task is in front, resolving the current
 * process name, starting activities or other apps, and reading the label, icon and version data of
 * installed packages or APK files. The methods share no state, and each takes a Context and works
 * on its own. Most package lookups catch exceptions and return a fallback value (null, an empty
 * string, 0 or false) instead of throwing, while the task-list and foreground helpers do not
 * catch.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    /**
     * Displays a notification in the Android notification center for 2 seconds.
     * @param mipmapRes       The small icon to use in the notification.
     * @param context      The application context.
     * @param title        The title of the notification.
     * @param content       The description of the notification.
     */
    public static void showNotification(@DrawableRes int mipmapRes, Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Notification notification = new NotificationCompat.Builder(context).setSmallIcon(mipmapRes).setContentTitle(title)
    				.setContentText(content).setPriority(Notification.PRIORITY_HIGH)  
    				.setAutoCancel(true)
    				.build();
            final String appName = context.getString(R.string.app_name);
			// The same tag (the app name) and id are used for notify and cancel, so a second call
			// within two seconds replaces the visible notification, and the first call's timer
			// then removes the newer one.
			final int radomId = 65670;
			notificationManager.notify(appName, radomId, 
					notification);
			// Reports the posted notification to the Sensors Analytics auto-tracking helper with
			// the same manager, tag, id and notification object.
			PushAutoTrackHelper.onNotify(notificationManager, appName, radomId, 
					notification);
			// Remove the notification again after two seconds
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Runs on a new thread so the two-second wait does not block the caller. If
					// the sleep is interrupted, the cancel still runs at once.
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					notificationManager.cancel(context.getString(R.string.app_name),
							radomId
					);
				}
			}).start();
        } catch (Exception e) {
        }
    }
    

    /**
     * Scans up to 50 running tasks and returns true as soon as any one of them, not only the
     * first, has a top activity from this package.
     */
    public static boolean isTopActivityOwnPackage(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo rti : runningTasks) {
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Matches on the process name from the application info rather than on the package,
            // and only when importance is exactly IMPORTANCE_FOREGROUND. A visible but not
            // foreground state returns false.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 28 and above, Application.getProcessName is tried first. Next, a file path built from
     * a decoded prefix, this process id and a decoded suffix is read, and its trimmed first line
     * is used if it is not empty. Failures in that step are printed and fall through to the next
     * source.
     */
    public static String getCurrentProcessName(Context context) {

        //1)通过Application的API获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        //2)通过读取以进程号命名的文件获取当前进程名
        try {
            String pathPrefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            int myPid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + myPid + pathSuffix)));
            // If the file is empty, readLine returns null and trim throws. The catch below then
            // moves on to the ActivityManager lookup.
            String line = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(line)) {
                return line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //3)通过ActivityManager获取当前进程名
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = ((ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getRunningAppProcesses();
        // Once the process list is non-null the method ends here, returning null when no entry has
        // this pid. The reflective lookup runs only when the list itself is null.
        if (runningAppProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        }

        //4)通过反射获取当前进程名
        return getProcessNameFromReflection();
    }

    /**
     * Loads a class by a decoded name without initializing it, invokes a decoded no-argument
     * static method on it, and returns the result only if it is a String. Any Throwable, including
     * a missing class or method, gives null.
     */
    public static String getProcessNameFromReflection() {
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object ret = method.invoke(null);
            if (ret instanceof String) {
                return (String) ret;
            }
        } catch (Throwable e) {
        }
        return null;
    }


    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A Context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added. This changes the caller's Intent object, and any
            // exception from the start gives false.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // loadLabel returns a CharSequence, so it is converted to a String. An unknown package
            // gives null through the catch.
            return applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Brings to the front the first of up to 50 running tasks whose top activity belongs to this
     * package. If none matches, nothing happens.
     */
    public static void bringAppToFront(Context context) {

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskInfoList = mActivityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo rti : taskInfoList) {
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                mActivityManager.moveTaskToFront(rti.id, 0);
                return;
            }
        }
    }


    public static String getVersionName(Context context, String packageName) {
        // An unknown package gives an empty string. For a known package, whatever versionName
        // holds is returned, which may be null.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean launchApp(Context context, String packageName) {
        // No NEW_TASK flag is added here, unlike startActivitySafely. Any exception from the
        // lookup or the start turns the result to false.
        boolean result = true;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        // A null context or an empty name gives false without any lookup. Otherwise any lookup
        // failure leaves packageInfo null, which also gives false.
        return packageInfo != null;
    }

    public static int getVersionCode(Context context, String packageName) {
        // 0 is returned for an unknown package. The value comes from the int versionCode field.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Parses the file as an APK with activity info. The result is true only when parsing yields a
     * PackageInfo with a non-empty package name, so a missing file or a parse error gives false.
     * The return type is a boxed Boolean, but the value is never null.
     */
    public static Boolean isApkArchiveValid(Context context, String archiveFilePath) {
        String packageName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            packageName = packageInfo != null ? packageInfo.applicationInfo.packageName : "";

        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName) ? true : false;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTopActivityClassName(Context context) {
        ActivityManager then = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first 10 tasks are considered.
        List<ActivityManager.RunningTaskInfo> taskInfos = then.getRunningTasks(10);
        String comPkgName = context.getPackageName();
        if (taskInfos == null || taskInfos.isEmpty()) {
            return null;
        }
        // flag stays 0 when no task matches, so the first task's top activity is returned even if
        // it belongs to another app. For example, with tasks [another app, this app], flag becomes
        // 1 and the second task's top class name is returned.
        int flag = 0;
        int length = taskInfos.size();
        for(int i = 0; i < length; i++) {
            ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(i);
            // A task matches when either its top or its base activity is from this package. A task
            // started by this app that now shows another app's activity still counts, and the
            // returned class name is then that other activity's.
            if (taskInfo.topActivity.getPackageName().equals(comPkgName) ||
                    taskInfo.baseActivity.getPackageName().equals(comPkgName)) {
                flag = i;
                break;
            }
        }
        return taskInfos.get(flag).topActivity.getClassName();
    }

}
