package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

/**
 * The Application, its context and resources for the ad code, and whether the app is a debug build.
 */
public class AppContextHolder {

    public static Application getApplication() {
        return AppUtils2.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebugMode() {
        ApplicationInfo info = getApplication().getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
