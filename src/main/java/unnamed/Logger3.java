/*
 * Logs only when DebugConfig.isDebugEnabled() returned true at class load, since DEBUG is read
 * once into a constant. Debug, info and warn messages go through Logger, while errors go directly
 * to android.util.Log under TAG.
 */
package unnamed;

import android.util.Log;

public class Logger3 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = DebugConfig.isDebugEnabled();

    public static void logDebug(String message) {
        if (DEBUG) {
            Logger.d(message);
        }
    }

    public static void logInfo(String message) {
        if (DEBUG) {
            Logger.i(message);
        }
    }

    public static void logWarn(String message) {
        if (DEBUG) {
            Logger.w(message);
        }
    }

    public static void logError(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }
}
