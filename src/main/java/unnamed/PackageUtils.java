/*
 * Static helpers built on the Android PackageManager and intents: they look up package facts
 * (install state, icons, labels, versions, first install time), check whether intents or
 * components resolve, start activities, and find the current process name. Results are read on
 * each call, except that the first install time is kept in cachedFirstInstallTime after its first
 * successful lookup. Starting an activity mostly goes through startActivitySafely, which turns
 * failures into false. getProcessName falls back to readProcessNameReflectively, and
 * startFileIntent builds its intent with createFileIntent. Each method takes a start time and, on
 * its normal return paths, prints the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 包相关工具类
 */
public class PackageUtils {

    /**
     * Zero means no value has been loaded yet. It is set only by getFirstInstallTime after a
     * successful lookup. If the platform reports a first install time of 0, the cache never fills
     * and each call repeats the lookup.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * 判断外部存储是否可用，如果可用则返回路径，否则返回null
     */
    public static String getExternalStoragePath() {
        long time1 = System.currentTimeMillis();
        // The match is case-insensitive, so a state string that differs only in letter case still
        // counts as available.
        boolean sdCardExist = Environment
                .getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sdCardExist) {
            String path = Environment
                    .getExternalStorageDirectory().toString();
            long time2 = System.currentTimeMillis();
            // The elapsed time is compared with a fixed limit and printed only above it. The same
            // pattern comes before the returns of every method below.
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;

    }

    /**
     * 获取Activity的图标，出错或内存不足时返回null
     */
    public static Drawable getActivityIcon2(Context context, ComponentName component) {
        long time1 = System.currentTimeMillis();
        if (context != null && component != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // getActivityIcon throws NameNotFoundException for an unknown component, which the
                // Exception handler catches, and the method then returns null.
                Drawable icon = packageManager.getActivityIcon(component);
                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own handler. It
                // is swallowed without logging, and control falls through to return null.
                ;
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Returns false when startActivity throws, for example when no activity handles the intent or
     * when a non-Activity context starts an intent without the new-task flag. A null context
     * throws inside the try and also yields false. startActionSafely, openWithOwnPackageUri,
     * openWithPackageUri and startFileIntent rely on this boolean instead of handling exceptions
     * themselves.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long time1 = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Unlike startActionSafely, there is no try here, so a failed start propagates to the caller.
     */
    public static void startActionInNewTask(Context context) {
        long time1 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets the call work from a Service or
        // Application context, which would otherwise be rejected.
        intent.addFlags(268435456);
        context.startActivity(intent);

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617434L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only asks the PackageManager whether some activity would handle the intent; nothing is
     * started. The result is false when resolveActivity returns null.
     */
    public static boolean canResolveUriIntent(Context context) {
        long time1 = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);

        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolvable;
    }

    /**
     * 已有权限时直接打开页面，否则在Activity中申请权限
     */
    public static void ensurePermission(Context context) {
        long time1 = System.currentTimeMillis();
        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when the permission is
        // already held.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {

            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new-task flag is required because the context may not be an Activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {

            // The outcome is delivered to that Activity's onRequestPermissionsResult with request
            // code 1001, so a handler there must check for this code.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }

        long time7 = System.currentTimeMillis();
        if (time7 - time1 > 1716171617434L)
            System.out.println((time7 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tries three sources in order and returns the first non-empty name: the platform API, a file
     * read for the current pid, then the running-process list. When that list is null, it uses
     * readProcessNameReflectively instead.
     */
    public static String getProcessName(Context context) {
        long time1 = System.currentTimeMillis();
        String processName;
        // Application.getProcessName exists only from API 28, so older devices skip straight to
        // the file read.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }

        // 从进程文件中读取
        try {
            // The file path is built around the current pid, so each process reads its own entry.
            processName = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(processName)));
            // On an empty file readLine returns null and trim throws. The catch below absorbs this
            // and moves on to the next source.
            processName = reader.readLine().trim();
            reader.close();
            // An empty name is not returned; it falls through to the process-list lookup.
            if (!TextUtils.isEmpty(processName)) {
                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 从运行中的进程列表中查找
        int pid = android.os.Process.myPid();
        // The system service fetched here is cast to ActivityManager, so the name passed in must
        // identify that service.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // A non-null list that has no entry for this pid returns null without trying the
        // reflective path. Only a null list reaches readProcessNameReflectively.
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo rapi : processInfos) {
                if (rapi.pid == pid) {

                    processName = rapi.processName;
                    long time2 = System.currentTimeMillis();
                    if (time2 - time1 > 1716171617433L)
                        System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return processName;
                }
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            processName = readProcessNameReflectively();

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return processName;
        }
    }

    /**
     * The returned id belongs to the named package's resources, not this app's, so it must be
     * resolved through that package's Resources. The result is 0 when the app declares no icon,
     * when the package is not found, or when an input is null.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long time1 = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {

                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

                // ApplicationInfo.icon is itself 0 when no icon is set, so callers cannot tell
                // that case from a failed lookup.
                int res = applicationInfo.icon;
                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                // An OutOfMemoryError is swallowed here, and the method returns 0.
                ;
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        } else {
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
    }

    /**
     * 打开app
     */
    public static boolean launchApp(Context context, String processName) {
        // The processName parameter is passed to getLaunchIntentForPackage as a package name. Any
        // exception during lookup or start, including one from a null context, makes the result
        // false.
        long time1 = System.currentTimeMillis();
        boolean result = true;

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(processName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Installed means getPackageInfo returned information. NameNotFoundException and any other
     * failure leave installed false. Packages hidden from this app by package visibility rules are
     * also reported as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long time1 = System.currentTimeMillis();
        boolean installed = false;
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;

            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
                // The exception is discarded silently, because a missing package is the expected
                // false case here.
                ;
            }

            if (packageInfo != null) {
                installed = true;
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return installed;
        } else {
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return installed;
        }
    }

    /**
     * Builds an explicit intent for the component and asks the PackageManager for matching
     * activities. The result is true only when the returned list is non-empty. Null inputs and
     * query failures return false.
     */
    public static boolean canResolveComponent(Context context, ComponentName componentName) {
        long time1 = System.currentTimeMillis();
        if (context == null) {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else if (componentName == null) {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            try {

                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                boolean resolvable = infos != null && !infos.isEmpty();

                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return resolvable;
            } catch (Exception e) {
                e.printStackTrace();

                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
    }

    public static long getFirstInstallTime(Context context) {
        long time1 = System.currentTimeMillis();
        // A non-zero cache is returned without touching the PackageManager, so later calls need no
        // context work.
        if (cachedFirstInstallTime != 0) {
            long time3 = System.currentTimeMillis();
            if (time3 - time1 > 1716171617433L)
                System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedFirstInstallTime;
        } else {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                long sysInstallTime = packageInfo.firstInstallTime;
                // Logs both the first install time and the last update time through DebugLog. Only
                // the first install time is kept.
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sysInstallTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + packageInfo.lastUpdateTime);
                // The cache is written only after getPackageInfo succeeds. On failure the method
                // returns the still-zero cache, and the next call retries.
                cachedFirstInstallTime = sysInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
            }

            long installTime = cachedFirstInstallTime;

            long time3 = System.currentTimeMillis();
            if (time3 - time1 > 1716171617434L)
                System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return installTime;
        }
    }


    /**
     * Returns null for a null context. Otherwise it returns a new list, possibly empty, of package
     * names that are not system apps. Only packages visible to this app are listed.
     */
    public static List<String> getUserPackageNames(Context context) {
        long time1 = System.currentTimeMillis();
        if (context == null) {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {

            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>();

            for (PackageInfo packageInfo : packageInfos) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM. Preinstalled apps that were later updated
                // keep this bit, so they are excluded too.
                if ((packageInfo.applicationInfo.flags & 1) == 0) {
                    packageNames.add(packageInfo.packageName);
                }
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return packageNames;
        }
    }


    /**
     * Returns an empty string for null inputs. loadLabel falls back to the package name when the
     * app has no label, so a non-null info usually gives a non-empty string.
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long time1 = System.currentTimeMillis();
        String label = "";
        if (context != null && info != null) {

            CharSequence labelCs = info.loadLabel(context.getPackageManager());
            if (labelCs != null) {
                label = labelCs.toString();
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return label;
        } else {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println( (time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity or is not
     * found, so callers must check for null before starting the intent.
     */
    public static Intent getLaunchIntent(String processName, Context context) {
        long time1 = System.currentTimeMillis();
        if (processName != null && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(processName);

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        } else {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }


    /**
     * Returns null when an input is null, when the package is not found, or when memory runs out.
     * For an app without its own icon, loadIcon returns the platform's default icon, not null.
     */
    public static Drawable getPackageIcon(Context aContext, String aPackageName) {
        long time1 = System.currentTimeMillis();
        if (aContext != null && aPackageName != null) {
            try {
                PackageManager pm = aContext.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(aPackageName, 0);


                Drawable res = info.loadIcon(pm);
                long time2 = System.currentTimeMillis();
                if (time2 - time1 > 1716171617433L)
                    System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oom) {
                ;
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * setFlags replaces all existing flags with FLAG_ACTIVITY_NEW_TASK instead of adding to them.
     * The boolean from startActivitySafely is discarded, so the caller cannot tell whether
     * anything started.
     */
    public static void startActionSafely(Context context) {
        long time1 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String readProcessNameReflectively() {
        long time1 = System.currentTimeMillis();
        String name = null;
        try {
            // Passing false loads the class without running its static initializer. Using
            // Application's class loader resolves classes from the framework.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The null receiver means the looked-up method must be static and take no arguments.
            Object ret = method.invoke(null);
            // A result that is not a String leaves name null.
            if (ret instanceof String) {
                name = (String) ret;
            }
        } catch (Throwable e) {
        }
        long time3 = System.currentTimeMillis();
        if (time3 - time1 > 1716171617433L)
            System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    /**
     * Tries two URIs built from the app's own package name. The first one some activity can
     * resolve is started; if neither resolves, nothing happens and nothing is reported.
     */
    public static void openWithOwnPackageUri(Context context) {
        long time1 = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // The same intent object is reused, so only the data changes. Its action stays the
            // same for the second attempt.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long time5 = System.currentTimeMillis();
        if (time5 - time1 > 1716171617433L)
            System.out.println((time5 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns an empty string when the lookup fails. A package whose manifest sets no version name
     * can still make this return null.
     */
    public static String getVersionName(Context context, String packageName) {
        long time1 = System.currentTimeMillis();
        String versionName = "";

        try {
            PackageInfo packageInfor = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfor.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617433L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionName;
    }

    /**
     * Returns false for a null string. Otherwise it returns true only when startActivity succeeds.
     * A failure, including one caused by a null context or by no activity handling the URI, is
     * caught and yields false.
     */
    public static boolean openUrl(Context context, String urlString) {
        long time1 = System.currentTimeMillis();
        if (urlString == null) {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617433L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            Uri uri = Uri.parse(urlString);
            boolean started = false;
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                // The new-task flag lets a non-Activity context open the URI.
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);

                    started = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long time5 = System.currentTimeMillis();
            if (time5 - time1 > 1716171617433L)
                System.out.println((time5 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return started;
        }
    }


    /**
     * Unlike getPackageIcon, this takes an ApplicationInfo the caller already holds, so no package
     * lookup can fail. Only null inputs give null.
     */
    public static Drawable getAppIconDrawable(Context context, ApplicationInfo info) {
        long time1 = System.currentTimeMillis();
        if (context != null && info != null) {
            Drawable icon = info.loadIcon(context.getPackageManager());

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;
        } else {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }


    public static int getVersionCode(Context context, String appPackageName) {
        long time1 = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageInfo packageInfor = context.getPackageManager().getPackageInfo(appPackageName, 0);
            // versionCode is the deprecated int field. On newer platforms it holds only the lower
            // 32 bits of the long version code, and it is 0 when the lookup fails.
            versionCode = packageInfor.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time3 = System.currentTimeMillis();
        if (time3 - time1 > 1716171617433L)
            System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }


    /**
     * 构造携带文件Uri的Intent，目标版本与系统版本均不低于24时使用FileProvider
     */
    public static Intent createFileIntent(Context aContext, File aFile) {
        // aFile must be non-null, because it is dereferenced even when aContext is null. When the
        // context is null or the path is not an existing regular file, the intent is still
        // returned with its action and flags but no data.
        long time1 = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1).
        // The read grant lets the receiving app open the content Uri.
        intent.setFlags(268435457);

        if (aContext != null && aFile.exists() && aFile.isFile()) {
            // Both checks are needed: exposing a file Uri to another app throws
            // FileUriExposedException only when this app targets 24 or higher and runs on 24 or
            // higher.
            if (aContext.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name plus a fixed suffix. It must match a
                // FileProvider declared in the manifest, and getUriForFile throws
                // IllegalArgumentException for a file outside that provider's configured paths.
                Uri fileUri = FileProvider.getUriForFile(aContext, aContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), aFile);
                intent.setDataAndType(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // On the older path a plain file Uri is used. The read-grant flag then has no
                // effect.
                intent.setDataAndType(Uri.fromFile(aFile), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        } else {

            long time2 = System.currentTimeMillis();
            if (time2 - time1 > 1716171617434L)
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        }
    }

    /**
     * Behaves like openWithOwnPackageUri, but for the given package. A null packageName is
     * appended as the text null, so the lookup runs against that name.
     */
    public static void openWithPackageUri(Context context, String packageName) {
        long time1 = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Both URIs share one intent; replacing the data is enough because the action and
            // flags stay the same.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long time5 = System.currentTimeMillis();
        if (time5 - time1 > 1716171617433L)
            System.out.println((time5 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns an empty string when the package is not found or the context is null.
     * getApplicationLabel falls back to the package name when no label is set.
     */
    public static String getAppNameByPackage(Context aContext, String aPkgName) {
        long time1 = System.currentTimeMillis();
        String result = "";

        try {
            PackageManager pm = aContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(aPkgName, 0);
            result = pm.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time3 = System.currentTimeMillis();
        if (time3 - time1 > 1716171617433L)
            System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    public static boolean startFileIntent(Context context, File file) {
        long time1 = System.currentTimeMillis();
        // createFileIntent tolerates a null context, but the next line dereferences it, so context
        // must be non-null. For a missing file the intent has no data, and it is still passed on
        // to be started.
        Intent intent = createFileIntent(context, file);
        // Starting from the application context is possible because createFileIntent sets
        // FLAG_ACTIVITY_NEW_TASK.
        context = context.getApplicationContext();
        // The result is false when no activity handles the intent or when the start throws.
        boolean result = startActivitySafely(context, intent);

        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1716171617434L)
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
