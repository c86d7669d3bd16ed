package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Catches the app's crashes: on an uncaught exception the registered callback gets the crash (its
 * type, the exception's class, message and stack), then the crash goes on to the handler that was
 * there before.
 */
public final class CrashReportHelper {

    /** Told of a crash; may answer extra data to keep with it. */
    public interface CrashExtraCallback {
        Map<String, String> buildExtraData(int crashType, String errorType, String errorMessage, String errorStack);
    }

    /** The crash type of an exception in the app's Java code. */
    public static final int CRASH_TYPE_JAVA = 0;

    private static volatile CrashExtraCallback callback;

    private static volatile String reportContext;

    private static boolean installed;

    private CrashReportHelper() {
    }

    public static synchronized void initCrashReport(Context context, String appId, String appVersion, String deviceModel,
                                                    String channel, String screen, boolean debug,
                                                    CrashExtraCallback extraCallback) {
        callback = extraCallback;
        reportContext = appId + "\n" + appVersion + "\n" + deviceModel + "\n" + channel + "\n" + screen;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            CrashExtraCallback target = callback;
            if (target != null) {
                try {
                    target.buildExtraData(CRASH_TYPE_JAVA, throwable.getClass().getName(), throwable.getMessage(),
                            reportContext + "\n" + Log.getStackTraceString(throwable));
                } catch (Throwable ignored) {
                    // the report must not hide the crash
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
