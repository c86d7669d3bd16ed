/*
 * Returns the IMEI, or an empty string whenever it cannot be read, so callers never receive null.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/** The device's IMEI where the system still gives it (with the phone permission), else "". */
public final class DeviceId {

    private DeviceId() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // From Android 10 (Q), ordinary apps can no longer read the IMEI. That case, a null
        // context and a missing phone permission all return "" without asking the system.
        if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // getImei can throw, for example a SecurityException, and any such failure also returns
        // "".
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
