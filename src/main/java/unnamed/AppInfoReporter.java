package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reports the app's and the device's information to the SDK server ({@link DeviceInfoReporter}) when the
 * SDK's lifecycle asks for it: at its start and end ({@link AdLauncher}) and after a reset of the status
 * ({@link StatusChecker}).
 */
public final class AppInfoReporter {

    private AppInfoReporter() {
    }

    /** At the start of the SDK's lifecycle. */
    public static void reportAppInfoAlt(Context context) {
        report(context);
    }

    /** At the end of the SDK's lifecycle. */
    public static void reportAppInfoPreferred(Context context) {
        report(context);
    }

    /** After a reset of the status; the request carries the device id hashed, as every signed request. */
    public static void reportAppInfoWithHashedDeviceId(Context context) {
        report(context);
    }

    private static void report(Context context) {
        if (context == null) {
            return;
        }
        new DeviceInfoReporter(context.getApplicationContext()).uploadDeviceInfo(
                (JSONObject response) -> DebugLog.debugChunked(null, String.valueOf(response)),
                error -> DebugLog.debugChunked(null, String.valueOf(error)));
    }
}
