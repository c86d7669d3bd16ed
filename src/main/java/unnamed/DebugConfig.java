package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether this is a debug build (the app is debuggable), and the app context the callers build
 * their urls and requests with.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /** The application context. */
    public static Context getContext() {
        return AppUtils2.getApplication();
    }

    /** True when the running app is a debuggable build. */
    public static boolean isDebug() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /** Logging (the player's log among others) is on in debug builds only. */
    public static boolean isLogEnabled() {
        return isDebug();
    }

    /** The server the debug build or the release build talks to. */
    public static String getServerUrl() {
        return DeviceInfoHelper2.getServerAddress(isDebug());
    }
}
